/*
 * Copies the seventeen views that CouponDetailActivity uses from the inflated tree into its fields
 * and sets the same seventeen back to null in unbind. The constructor looks up each id under
 * source and casts it to the field's type, so a layout without one of these ids, or with a view of
 * another type, fails here instead of later. unbind can run only once, because it clears the
 * reference to the activity first and rejects a second call.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind; once it is null, the bindings count as cleared.
   */
  private CouponDetailActivity target;

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    // Each call needs the id under source and a view that can be cast to the given class;
    // otherwise it throws with the quoted field name in the message.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", RelativeLayout.class);
    // The shop image is bound as QMUIRadiusImageView2, the type the activity passes to the image
    // loader.
    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", QMUIRadiusImageView2.class);
    target.tv_pro_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_name, "field 'tv_pro_shop_name'", AppCompatTextView.class);
    target.tv_pro_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_title, "field 'tv_pro_shop_title'", AppCompatTextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    target.tv_amount_fen = Utils.findRequiredViewAsType(source, R.id.tv_amount_fen, "field 'tv_amount_fen'", AppCompatTextView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", AppCompatTextView.class);
    target.tv_coupon_type = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tv_coupon_type'", AppCompatTextView.class);
    target.tv_limit_shop = Utils.findRequiredViewAsType(source, R.id.tv_limit_shop, "field 'tv_limit_shop'", AppCompatTextView.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", AppCompatTextView.class);
    target.tv_enable_time = Utils.findRequiredViewAsType(source, R.id.tv_enable_time, "field 'tv_enable_time'", AppCompatTextView.class);
    target.tv_disc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tv_disc'", AppCompatTextView.class);
    // These two ids are cast to AppCompatButton, so the layout has to declare buttons of a
    // compatible type under them.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatButton.class);
    target.tv_my_soupon = Utils.findRequiredViewAsType(source, R.id.tv_my_soupon, "field 'tv_my_soupon'", AppCompatButton.class);
    // The status badge is bound last, and bindCoupon changes its visibility and image from
    // tagType.
    target.img_get_status = Utils.findRequiredViewAsType(source, R.id.img_get_status, "field 'img_get_status'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field in the activity is null, so the activity's code must not touch
    // these views once they are unbound.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.layout_shop = null;
    target.img_shop = null;
    target.tv_pro_shop_name = null;
    target.tv_pro_shop_title = null;
    target.tv_amount = null;
    target.tv_amount_fen = null;
    target.tv_man = null;
    target.tv_coupon_type = null;
    target.tv_limit_shop = null;
    target.tv_platform = null;
    target.tv_enable_time = null;
    target.tv_disc = null;
    target.tv_sure = null;
    target.tv_my_soupon = null;
    target.img_get_status = null;
  }
}
