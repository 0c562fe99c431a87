/*
 * Finds the five views VRActivity works with by id in the given source view and assigns them to
 * its fields, and unbind sets them to null again. Every lookup is required, so a missing id or a
 * view of another type makes the constructor throw.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class VRActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call throws.
   */
  private VRActivity target;

  public VRActivity_ViewBinding(VRActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.img_index_bg = Utils.findRequiredViewAsType(source, R.id.img_index_bg, "field 'img_index_bg'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    // The list must be a RecyclerView, because the activity sets its layout manager and adapter
    // through this field.
    target.rc_vr = Utils.findRequiredViewAsType(source, R.id.rc_vr, "field 'rc_vr'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.img_index_bg = null;
    target.layout_content = null;
    target.rc_vr = null;
  }
}
