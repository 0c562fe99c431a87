/*
 * Connects SearchOpenBankActivity's seven view fields to views inside a given root, and detaches
 * them again. The constructor fills each field with ButterKnife's Utils.findRequiredViewAsType,
 * which fails with the quoted field name when the id is absent or the view has a different type.
 * unbind sets the same seven fields back to null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class SearchOpenBankActivity_ViewBinding implements Unbinder {

    private SearchOpenBankActivity target;

    public SearchOpenBankActivity_ViewBinding(SearchOpenBankActivity target,
                                              View source) {
        // The target is kept so that unbind can later clear the same activity's fields.
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
        target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", ClearEditText.class);
        target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.searchKeyword, "field 'searchKeyword'", AppCompatTextView.class);
        target.rc_bank = Utils.findRequiredViewAsType(source, R.id.rc_bank, "field 'rc_bank'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchOpenBankActivity target = this.target;
        // Unbinding twice throws, since the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.layout_search = null;
        target.searchProEditText = null;
        target.searchKeyword = null;
        target.rc_bank = null;
        target.rl_empty = null;
    }
}
