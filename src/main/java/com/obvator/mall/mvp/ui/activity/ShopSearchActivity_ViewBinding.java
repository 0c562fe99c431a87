/*
 * Binds the six view fields of ShopSearchActivity under a source view and clears them again. The
 * constructor must run first, and a second unbind call throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;

public class ShopSearchActivity_ViewBinding implements Unbinder {

    private ShopSearchActivity target;


    public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatEditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
        target.img_delete_all = Utils.findRequiredViewAsType(source, R.id.img_delete_all, "field 'img_delete_all'", ImageView.class);
        target.rc_search_his = Utils.findRequiredViewAsType(source, R.id.rc_search_his, "field 'rc_search_his'", RecyclerView.class);
        // The field mFloatLayout is bound to the id float_layout. The two names differ, so
        // renaming either one needs this line changed.
        target.mFloatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'mFloatLayout'", QMUIFloatLayout.class);
    }

    @Override
    public void unbind() {
        ShopSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before the fields makes any repeated unbind call stop at the check
        // above.
        this.target = null;

        target.img_toolbar_left = null;
        target.searchProEditText = null;
        target.tv_search = null;
        target.img_delete_all = null;
        target.rc_search_his = null;
        target.mFloatLayout = null;

    }
}
