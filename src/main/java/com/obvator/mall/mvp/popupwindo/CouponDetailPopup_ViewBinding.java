/*
 * Assigns CouponDetailPopup's ten view fields from the source view by id with ButterKnife's Utils.
 * That call throws if a view is missing or is not the requested type, so every id must exist in
 * the inflated layout with the matching widget class. unbind releases those view references and
 * clears the target, so it works only once per binding.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CouponDetailPopup_ViewBinding implements Unbinder {
  private CouponDetailPopup target;

  /**
   * Looks up each required view by id and checks its type; the description string names the field
   * in the exception message when the lookup fails.
   */
  public CouponDetailPopup_ViewBinding(CouponDetailPopup target, View source) {
    this.target = target;

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    target.tv_amount_fen = Utils.findRequiredViewAsType(source, R.id.tv_amount_fen, "field 'tv_amount_fen'", AppCompatTextView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", AppCompatTextView.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", AppCompatTextView.class);
    target.tv_limit_shop = Utils.findRequiredViewAsType(source, R.id.tv_limit_shop, "field 'tv_limit_shop'", AppCompatTextView.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", AppCompatTextView.class);
    target.tv_enable_time = Utils.findRequiredViewAsType(source, R.id.tv_enable_time, "field 'tv_enable_time'", AppCompatTextView.class);
    target.tv_disc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tv_disc'", AppCompatTextView.class);
    // The sure button is requested as an AppCompatButton here, so the layout must declare that
    // widget type for this id.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatButton.class);
    target.img_get_status = Utils.findRequiredViewAsType(source, R.id.img_get_status, "field 'img_get_status'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CouponDetailPopup target = this.target;
    // Guards against a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the popup's references to its views once the bindings are released.
    target.tv_amount = null;
    target.tv_amount_fen = null;
    target.tv_man = null;
    target.tv_coupon_type = null;
    target.tv_limit_shop = null;
    target.tv_platform = null;
    target.tv_enable_time = null;
    target.tv_disc = null;
    target.tv_sure = null;
    target.img_get_status = null;
  }
}
