/*
 * Connects ExpressDetailActivity's header, image and tracking-list view fields to the inflated
 * layout and later clears them. The constructor looks up each view by id in source and assigns it
 * to the matching field. unbind resets those same fields to null.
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

public class ExpressDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ExpressDetailActivity target;

  public ExpressDetailActivity_ViewBinding(ExpressDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different class,
    // naming the quoted field in the error.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_express_title = Utils.findRequiredViewAsType(source, R.id.tv_express_title, "field 'tv_express_title'", AppCompatTextView.class);
    target.tv_express_no = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tv_express_no'", AppCompatTextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", QMUIRadiusImageView2.class);
    target.rc_express = Utils.findRequiredViewAsType(source, R.id.rc_express, "field 'rc_express'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressDetailActivity target = this.target;
    // A repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_express_title = null;
    target.tv_express_no = null;
    target.tv_view = null;
    target.img_product = null;
    target.rc_express = null;
  }
}
