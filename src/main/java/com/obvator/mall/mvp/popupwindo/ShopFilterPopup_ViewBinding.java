/*
 * Binds ShopFilterPopup's two QMUIFloatLayout chip containers, the color title and the clear and
 * confirm buttons by id, casting each to its declared type; unbind sets them back to null. Any
 * missing id or type mismatch throws with the field name in the message, so the layout must
 * contain all five views.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;

public class ShopFilterPopup_ViewBinding implements Unbinder {
  private ShopFilterPopup target;

  public ShopFilterPopup_ViewBinding(ShopFilterPopup target, View source) {
    this.target = target;

    target.floatlayout_cate = Utils.findRequiredViewAsType(source, R.id.floatlayout_cate, "field 'floatlayout_cate'", QMUIFloatLayout.class);
    target.floatlayout_color = Utils.findRequiredViewAsType(source, R.id.floatlayout_color, "field 'floatlayout_color'", QMUIFloatLayout.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", AppCompatTextView.class);
    target.btn_clean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btn_clean'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ShopFilterPopup target = this.target;
    // Nulling target first makes unbind a one-time call; repeating it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatlayout_cate = null;
    target.floatlayout_color = null;
    target.tv_color = null;
    target.btn_clean = null;
    target.btn_sure = null;
  }
}
