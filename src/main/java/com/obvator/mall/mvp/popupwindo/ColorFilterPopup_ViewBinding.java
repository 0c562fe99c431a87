/*
 * Wires ColorFilterPopup's close icon, clean and sure buttons and both tag float layouts to views
 * found by id, and clears them on unbind. Each lookup throws if the view is missing or is not of
 * the declared class, and the message carries the quoted field name. A layout change that drops
 * one of these ids therefore fails at bind time rather than at first use.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;

public class ColorFilterPopup_ViewBinding implements Unbinder {
  private ColorFilterPopup target;

  public ColorFilterPopup_ViewBinding(ColorFilterPopup target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.btn_clean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btn_clean'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.floatlayout_color_circle = Utils.findRequiredViewAsType(source, R.id.floatlayout_color_circle, "field 'floatlayout_color_circle'", QMUIFloatLayout.class);
    target.floatlayout_color_sub = Utils.findRequiredViewAsType(source, R.id.floatlayout_color_sub, "field 'floatlayout_color_sub'", QMUIFloatLayout.class);
  }

  @Override
  public void unbind() {
    ColorFilterPopup target = this.target;
    // Unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.btn_clean = null;
    target.btn_sure = null;
    target.floatlayout_color_circle = null;
    target.floatlayout_color_sub = null;
  }
}
