/*
 * Connects a CartGuiGePopup to the twelve views it uses and later releases them. The constructor
 * finds each view in source by resource id, checks it against the declared widget type and stores
 * it in the popup's field. unbind sets the same fields back to null. The constructor must run
 * before any of those fields is read, and unbind is allowed only once per binding.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class CartGuiGePopup_ViewBinding implements Unbinder {
  /**
   * Holds the popup from construction until the first unbind. A null here afterwards is how unbind
   * detects a repeated call.
   */
  private CartGuiGePopup target;
  @UiThread
  public CartGuiGePopup_ViewBinding(CartGuiGePopup target, View source) {
    this.target = target;
    // Each lookup fails with the quoted field description when source lacks the id or the view has
    // another type. The layout must therefore keep every id and type used below.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'",ImageView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'goodsImageView'",QMUIRadiusImageView2.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'goodsDescTextView'",AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.tv_converted, "field 'actualPrice'",AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'actualPriceTextView'",AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.tv_actual_fen, "field 'actualFenTextView'",AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitTextView'",AppCompatTextView.class);
    target.rc_guige = Utils.findRequiredViewAsType(source, R.id.rc_guige, "field 'rc_guige'",RecyclerView.class);
    // The add and reduce controls are bound as ImageView despite their field names, and
    // actualPrice is read from R.id.tv_converted.
    target.addTextView = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addTextView'",ImageView.class);
    target.goodsCountEditText = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'goodsCountEditText'",EditText.class);
    target.reduceTextView = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'reduceTextView'",ImageView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'",AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGuiGePopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Because this.target is cleared before the fields are nulled, a second unbind throws instead
    // of repeating the work.
    this.target = null;
    target.img_close = null;
    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.unitTextView = null;
    target.rc_guige = null;
    target.addTextView = null;
    target.goodsCountEditText = null;
    target.reduceTextView = null;
    target.btn_button = null;
  }
}
