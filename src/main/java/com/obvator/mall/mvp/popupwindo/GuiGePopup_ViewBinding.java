/*
 * Binding class for GuiGePopup that ButterKnife.bind(this) looks up by name. The constructor finds
 * each required view in source by id and writes it straight into the popup's package-private
 * @BindView fields, and unbind later sets those same fields to null. Because of this, those fields
 * cannot be private, and the ids and view types here must match the popup layout.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class GuiGePopup_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private GuiGePopup target;

  /**
   * Each lookup fails, naming the quoted field, if the id is missing from source or the view is
   * not the requested type, so a layout that lacks one of these views breaks binding at onCreate.
   */
  public GuiGePopup_ViewBinding(GuiGePopup target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_image_view, "field 'goodsImageView'", QMUIRadiusImageView2.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goods_desc_textView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actual_price_textView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actual_fen_textView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unit_textView, "field 'unitTextView'", AppCompatTextView.class);
    target.rc_guige = Utils.findRequiredViewAsType(source, R.id.rc_guige, "field 'rc_guige'", RecyclerView.class);
    target.addTextView = Utils.findRequiredViewAsType(source, R.id.add_textView, "field 'addTextView'", ImageView.class);
    target.goodsCountEditText = Utils.findRequiredViewAsType(source, R.id.goods_count_editText, "field 'goodsCountEditText'", EditText.class);
    target.reduceTextView = Utils.findRequiredViewAsType(source, R.id.reduce_textView, "field 'reduceTextView'", ImageView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actual_price_linearlayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
  }

  /**
   * Can only be used once: the target is cleared before the fields are, so a second call throws.
   */
  @Override
  public void unbind() {
    GuiGePopup target = this.target;
    // A second call ends here with the exception, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.img_ask_price = null;
    target.actualPriceLinearLayout = null;
  }
}
