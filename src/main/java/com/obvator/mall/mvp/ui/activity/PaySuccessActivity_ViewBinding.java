/*
 * Assigns PaySuccessActivity's two text views from a view tree and clears them again on unbind.
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
 * must contain both ids.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
    target.tv_order_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tv_order_detail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_main = null;
    target.tv_order_detail = null;
  }
}
