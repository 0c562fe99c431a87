/*
 * Connects CouponCenterHolder's view fields to the item layout and releases them again. The
 * constructor looks up each of the fourteen fields by resource id in source and casts it to the
 * field's declared type. The quoted field name is what the lookup reports if a view is absent or
 * of another type. unbind drops the views by nulling every field, and it can succeed only once per
 * binding.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.CountDownView;

public class CouponCenterHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CouponCenterHolder target;

  /**
   * source is the row's root view; every id below is looked up under it and assigned straight into
   * the holder's package-visible fields.
   */
  public CouponCenterHolder_ViewBinding(CouponCenterHolder target, View source) {
    this.target = target;

    // Each lookup must succeed, so every id here has to exist in the row layout with a matching
    // view type, including the custom CountDownView.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    target.tv_amount_fen = Utils.findRequiredViewAsType(source, R.id.tv_amount_fen, "field 'tv_amount_fen'", AppCompatTextView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", AppCompatTextView.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", AppCompatTextView.class);
    target.tv_limit_shop = Utils.findRequiredViewAsType(source, R.id.tv_limit_shop, "field 'tv_limit_shop'", AppCompatTextView.class);
    target.tv_enable_time = Utils.findRequiredViewAsType(source, R.id.tv_enable_time, "field 'tv_enable_time'", AppCompatTextView.class);
    target.img_get_status = Utils.findRequiredViewAsType(source, R.id.img_get_status, "field 'img_get_status'", AppCompatImageView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", AppCompatTextView.class);
    target.tv_time_tag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'tv_time_tag'", AppCompatTextView.class);
    target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
    target.lin_pd = Utils.findRequiredViewAsType(source, R.id.lin_pd, "field 'lin_pd'", FrameLayout.class);
    target.tv_get_pd = Utils.findRequiredViewAsType(source, R.id.tv_get_pd, "field 'tv_get_pd'", AppCompatTextView.class);
    target.pb_get = Utils.findRequiredViewAsType(source, R.id.pb_get, "field 'pb_get'", ProgressBar.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
  }

  @Override
  public void unbind() {
    CouponCenterHolder target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call sees the cleared state.
    this.target = null;

    // Nulling each field stops the holder from keeping the views alive; after this, only code that
    // checks for null, such as onRelease, may touch them.
    target.tv_amount = null;
    target.tv_amount_fen = null;
    target.tv_man = null;
    target.tv_coupon_type = null;
    target.tv_limit_shop = null;
    target.tv_enable_time = null;
    target.img_get_status = null;
    target.tv_get = null;
    target.tv_time_tag = null;
    target.lin_time = null;
    target.lin_pd = null;
    target.tv_get_pd = null;
    target.pb_get = null;
    target.countDownView = null;
  }
}
