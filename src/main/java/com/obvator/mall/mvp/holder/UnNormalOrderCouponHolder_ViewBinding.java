/*
 * Looks up the six text views of an UnNormalOrderCouponHolder row by id, stores them in the
 * holder's fields, and clears them on unbind. Each lookup is required and typed, so the layout
 * must supply every id as an AppCompatTextView. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UnNormalOrderCouponHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is what the repeat-call guard checks.
   */
  private UnNormalOrderCouponHolder target;

  public UnNormalOrderCouponHolder_ViewBinding(UnNormalOrderCouponHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing under source or the view
    // does not cast to AppCompatTextView.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    target.tv_amount_fen = Utils.findRequiredViewAsType(source, R.id.tv_amount_fen, "field 'tv_amount_fen'", AppCompatTextView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", AppCompatTextView.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", AppCompatTextView.class);
    target.tv_limit_shop = Utils.findRequiredViewAsType(source, R.id.tv_limit_shop, "field 'tv_limit_shop'", AppCompatTextView.class);
    target.tv_enable_time = Utils.findRequiredViewAsType(source, R.id.tv_enable_time, "field 'tv_enable_time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UnNormalOrderCouponHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    // Drops every view reference the holder held; the holder cannot be rebound through this object
    // afterwards.
    target.tv_amount = null;
    target.tv_amount_fen = null;
    target.tv_man = null;
    target.tv_coupon_type = null;
    target.tv_limit_shop = null;
    target.tv_enable_time = null;
  }
}
