/*
 * Connects TiSeriesSubjectActivity's ten view fields to the views in an inflated layout, and later
 * clears them. The constructor finds each view by id under source and casts it to the field's
 * type. unbind sets the same ten fields back to null. The constructor must run first, and unbind
 * may run only once per binding.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TiSeriesSubjectActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind runs; a null value here means the bindings are already cleared.
     */
    private TiSeriesSubjectActivity target;

    public TiSeriesSubjectActivity_ViewBinding(TiSeriesSubjectActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing under
        // source or the view has another type. The layout must therefore hold all ten ids with
        // matching view classes.
        target.img_ti1 = Utils.findRequiredViewAsType(source, R.id.img_ti1, "field 'img_ti1'", AppCompatImageView.class);
        target.img_ti2 = Utils.findRequiredViewAsType(source, R.id.img_ti2, "field 'img_ti2'", AppCompatImageView.class);
        target.img_ti3 = Utils.findRequiredViewAsType(source, R.id.img_ti3, "field 'img_ti3'", AppCompatImageView.class);
        target.img_ti4 = Utils.findRequiredViewAsType(source, R.id.img_ti4, "field 'img_ti4'", AppCompatImageView.class);
        target.img_ti5 = Utils.findRequiredViewAsType(source, R.id.img_ti5, "field 'img_ti5'", AppCompatImageView.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", AppCompatTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TiSeriesSubjectActivity target = this.target;
        // A second unbind throws instead of silently passing, because target was nulled by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.img_ti1 = null;
        target.img_ti2 = null;
        target.img_ti3 = null;
        target.img_ti4 = null;
        target.img_ti5 = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_sub_title = null;
        target.tv_title = null;
        target.ns_view = null;
    }
}
