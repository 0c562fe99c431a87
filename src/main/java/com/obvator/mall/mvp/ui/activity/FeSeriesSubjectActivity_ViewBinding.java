/*
 * Connects FeSeriesSubjectActivity's three images, toolbar views and scroll view to the inflated
 * layout and later clears them. The constructor looks up each view by id in source and assigns it
 * to its field. unbind resets the same six fields to null.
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

public class FeSeriesSubjectActivity_ViewBinding implements Unbinder {
  private FeSeriesSubjectActivity target;

  public FeSeriesSubjectActivity_ViewBinding(FeSeriesSubjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the expected class. The quoted
    // name identifies the field in that error.
    target.img_fe1 = Utils.findRequiredViewAsType(source, R.id.img_fe1, "field 'img_fe1'", AppCompatImageView.class);
    target.img_fe2 = Utils.findRequiredViewAsType(source, R.id.img_fe2, "field 'img_fe2'", AppCompatImageView.class);
    target.img_fe3 = Utils.findRequiredViewAsType(source, R.id.img_fe3, "field 'img_fe3'", AppCompatImageView.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FeSeriesSubjectActivity target = this.target;
    // Only the first call proceeds. Later calls throw because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_fe1 = null;
    target.img_fe2 = null;
    target.img_fe3 = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.ns_view = null;
  }
}
