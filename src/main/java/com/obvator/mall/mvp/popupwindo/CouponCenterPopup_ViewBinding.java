/*
 * Assigns CouponCenterPopup's three view fields from the source view by id through ButterKnife's
 * Utils, which throws if a view is missing or has another type. unbind nulls those fields and can
 * succeed only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CouponCenterPopup_ViewBinding implements Unbinder {
  private CouponCenterPopup target;

  public CouponCenterPopup_ViewBinding(CouponCenterPopup target, View source) {
    this.target = target;

    target.rc_pro_info = Utils.findRequiredViewAsType(source, R.id.rc_pro_info, "field 'rc_pro_info'", RecyclerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_c_q = Utils.findRequiredViewAsType(source, R.id.tv_c_q, "field 'tv_c_q'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CouponCenterPopup target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.rc_pro_info = null;
    target.img_close = null;
    target.tv_c_q = null;
  }
}
