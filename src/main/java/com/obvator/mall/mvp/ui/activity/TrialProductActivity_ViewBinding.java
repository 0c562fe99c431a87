/*
 * Connects each @BindView field of TrialProductActivity to its view in the layout, and clears
 * those fields again on unbind.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class TrialProductActivity_ViewBinding implements Unbinder {
    private TrialProductActivity target;

    /**
     * Each lookup fails if the id is missing or the view has a different type. The quoted field
     * name identifies which field failed.
     */
    public TrialProductActivity_ViewBinding(TrialProductActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.layout_category = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'layout_category'", LinearLayout.class);
        target.img_filt = Utils.findRequiredViewAsType(source, R.id.img_filt, "field 'img_filt'", ImageView.class);
        target.rc_category = Utils.findRequiredViewAsType(source, R.id.rc_category, "field 'rc_category'", RecyclerView.class);
        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        TrialProductActivity target = this.target;
        // A second unbind throws, because target was already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.layout_category = null;
        target.img_filt = null;
        target.rc_category = null;
        target.refreshRecyclerView = null;
    }
}
