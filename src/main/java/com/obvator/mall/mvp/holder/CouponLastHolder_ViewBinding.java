/*
 * Assigns CouponLastHolder's six text views from the item layout by resource id, each cast to
 * AppCompatTextView, and clears them again on unbind. A missing id or wrong view type stops the
 * lookup with an error naming the field. unbind nulls the target reference first, so a repeated
 * call throws IllegalStateException. It then nulls each field so the holder no longer keeps the
 * views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CouponLastHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CouponLastHolder target;

  public CouponLastHolder_ViewBinding(CouponLastHolder target, View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    target.tv_amount_fen = Utils.findRequiredViewAsType(source, R.id.tv_amount_fen, "field 'tv_amount_fen'", AppCompatTextView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", AppCompatTextView.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", AppCompatTextView.class);
    target.tv_limit_shop = Utils.findRequiredViewAsType(source, R.id.tv_limit_shop, "field 'tv_limit_shop'", AppCompatTextView.class);
    target.tv_enable_time = Utils.findRequiredViewAsType(source, R.id.tv_enable_time, "field 'tv_enable_time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CouponLastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call throws above.
    this.target = null;

    target.tv_amount = null;
    target.tv_amount_fen = null;
    target.tv_man = null;
    target.tv_coupon_type = null;
    target.tv_limit_shop = null;
    target.tv_enable_time = null;
  }
}
