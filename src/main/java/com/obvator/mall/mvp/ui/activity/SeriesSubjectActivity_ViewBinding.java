/*
 * Connects SeriesSubjectActivity's six view fields to the views in a given root view, with each
 * lookup checked against the field's type. unbind nulls the same fields and the target reference.
 * A second unbind throws, because the target is already gone.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SeriesSubjectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private SeriesSubjectActivity target;

    public SeriesSubjectActivity_ViewBinding(SeriesSubjectActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails with an error naming the field, so the layout
        // must contain all six ids.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", AppCompatTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.rc_sb = Utils.findRequiredViewAsType(source, R.id.rc_sb, "field 'rc_sb'", RecyclerView.class);
        // Must be a NestedScrollView, because the activity attaches its title-fade scroll listener
        // to it.
        target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);

    }

    @Override
    public void unbind() {
        SeriesSubjectActivity target = this.target;
        // Reached on a second unbind, after the first has set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field bound in the constructor is nulled here, so the activity keeps no views
        // after unbinding.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;

        target.tv_sub_title = null;
        target.tv_title = null;
        target.rc_sb = null;
        target.ns_view = null;

    }
}
