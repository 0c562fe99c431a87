/*
 * Connects KefuPopup's five view fields to the views with matching ids inside the source view, and
 * sets those fields back to null in unbind(). Each lookup requires the id to exist and the view to
 * have the declared type, so the layout must contain all five views with those types.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class KefuPopup_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind() call is detected.
   */
  private KefuPopup target;

  public KefuPopup_ViewBinding(KefuPopup target, View source) {
    this.target = target;

    target.img_kefu = Utils.findRequiredViewAsType(source, R.id.img_kefu, "field 'img_kefu'", ImageView.class);
    target.tv_shop_mobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile, "field 'tv_shop_mobile'", AppCompatTextView.class);
    target.tc_server_time = Utils.findRequiredViewAsType(source, R.id.tc_server_time, "field 'tc_server_time'", AppCompatTextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", AppCompatTextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    KefuPopup target = this.target;
    // A repeated unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_kefu = null;
    target.tv_shop_mobile = null;
    target.tc_server_time = null;
    target.tv_copy = null;
    target.tv_down = null;
  }
}
