/*
 * Looks up the coupon list, the close icon and a text view of ShopCouponCenterPopup by id and
 * assigns them to its fields. A lookup throws, naming the field, if any view is missing or has the
 * wrong type. unbind clears the fields.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShopCouponCenterPopup_ViewBinding implements Unbinder {
  private ShopCouponCenterPopup target;

  public ShopCouponCenterPopup_ViewBinding(ShopCouponCenterPopup target, View source) {
    this.target = target;

    target.rc_pro_info = Utils.findRequiredViewAsType(source, R.id.rc_pro_info, "field 'rc_pro_info'", RecyclerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_c_q = Utils.findRequiredViewAsType(source, R.id.tv_c_q, "field 'tv_c_q'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopCouponCenterPopup target = this.target;
    // Because target is nulled first, a binding can be unbound only once and any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_pro_info = null;
    target.img_close = null;
    target.tv_c_q = null;
  }
}
