/*
 * Binds the six views of the category screen into MaCategoryActivity: the toolbar icon and title,
 * the outer state layout, the category list, the inner state layout and the goods grid. The
 * constructor fails as soon as any id is missing or has another type, and unbind nulls all six
 * fields once the target is detached.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.StateLayout;
import com.obvator.mall.widget.StateLinearLayout;

public class MaCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private MaCategoryActivity target;

    /**
     * Every field that MaCategoryActivity's initView touches is set here, so the binding has to
     * happen before initView runs.
     */
    public MaCategoryActivity_ViewBinding(MaCategoryActivity target, View source) {
        this.target = target;
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.rootStateLayout = Utils.findRequiredViewAsType(source, R.id.rootStateLayout, "field 'rootStateLayout'", StateLinearLayout.class);
        target.cateRecyclerView = Utils.findRequiredViewAsType(source, R.id.cateRecyclerView, "field 'cateRecyclerView'", RecyclerView.class);
        target.innerStateLayout = Utils.findRequiredViewAsType(source, R.id.innerStateLayout, "field 'innerStateLayout'", StateLayout.class);
        target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsRecyclerView, "field 'goodsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MaCategoryActivity target = this.target;
        // Clearing the target first makes a repeated unbind throw rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.rootStateLayout = null;
        target.cateRecyclerView = null;
        target.innerStateLayout = null;
        target.goodsRecyclerView = null;
    }
}
