/*
 * Connects the ten view fields of NormalOrderCouponPopup to the views with matching ids inside the
 * source view: the two coupon lists, the close icon, the link text, the tab titles and their check
 * marks, the confirm button and the empty text. unbind() sets each field back to null. Every
 * lookup requires the id to exist and the view to have the declared type. A layout that drops or
 * retypes any of these views therefore fails while binding, not later when the tab methods touch
 * the fields.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class NormalOrderCouponPopup_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null marks the bindings as cleared.
   */
  private NormalOrderCouponPopup target;

  public NormalOrderCouponPopup_ViewBinding(NormalOrderCouponPopup target, View source) {
    this.target = target;

    target.rc_pro_info = Utils.findRequiredViewAsType(source, R.id.rc_pro_info, "field 'rc_pro_info'", RecyclerView.class);
    target.rc_pro_info_un = Utils.findRequiredViewAsType(source, R.id.rc_pro_info_un, "field 'rc_pro_info_un'", RecyclerView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_c_q = Utils.findRequiredViewAsType(source, R.id.tv_c_q, "field 'tv_c_q'", AppCompatTextView.class);
    target.tv_usable_title = Utils.findRequiredViewAsType(source, R.id.tv_usable_title, "field 'tv_usable_title'", AppCompatTextView.class);
    target.tv_unusable_title = Utils.findRequiredViewAsType(source, R.id.tv_unusable_title, "field 'tv_unusable_title'", AppCompatTextView.class);
    target.img_usable_checked = Utils.findRequiredViewAsType(source, R.id.img_usable_checked, "field 'img_usable_checked'", AppCompatImageView.class);
    target.img_unusable_checked = Utils.findRequiredViewAsType(source, R.id.img_unusable_checked, "field 'img_unusable_checked'", AppCompatImageView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NormalOrderCouponPopup target = this.target;
    // A second unbind() call is treated as a state error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the popup's references to its views.
    target.rc_pro_info = null;
    target.rc_pro_info_un = null;
    target.img_close = null;
    target.tv_c_q = null;
    target.tv_usable_title = null;
    target.tv_unusable_title = null;
    target.img_usable_checked = null;
    target.img_unusable_checked = null;
    target.btn_button = null;
    target.tv_empty = null;
  }
}
