/*
 * Looks up seven views by id under the given root view and writes each into the matching field of
 * AuditDetailActivity, so it must run once the activity's layout is in place.
 * Utils.findRequiredViewAsType throws when an id is absent or its view has another class, so a
 * mismatch between layout and fields fails at binding time. unbind nulls the same fields and the
 * held activity reference, and a second call throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class AuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the bound fields; it becomes null once unbind has run, and that
   * null is what marks the binding as cleared.
   */
  private AuditDetailActivity activity;

  public AuditDetailActivity_ViewBinding(AuditDetailActivity activity, View source) {
    this.activity = activity;
    activity.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    activity.tv_express_title = Utils.findRequiredViewAsType(source, R.id.tv_express_title, "field 'tv_express_title'", AppCompatTextView.class);
    activity.tv_express_no = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tv_express_no'", AppCompatTextView.class);
    activity.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    activity.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", QMUIRadiusImageView2.class);
    activity.rc_express = Utils.findRequiredViewAsType(source, R.id.rc_express, "field 'rc_express'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuditDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.img_toolbar_left = null;
    activity.tv_toolbar_title = null;
    activity.tv_express_title = null;
    activity.tv_express_no = null;
    activity.tv_view = null;
    activity.img_product = null;
    activity.rc_express = null;
  }
}
