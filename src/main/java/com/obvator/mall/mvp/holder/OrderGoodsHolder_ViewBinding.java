/*
 * Connects each annotated view field of an OrderGoodsHolder to the view with the matching id in
 * the row layout, and sets them all back to null on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrderGoodsHolder_ViewBinding implements Unbinder {
  private OrderGoodsHolder target;

  public OrderGoodsHolder_ViewBinding(OrderGoodsHolder target, View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup searches source by id, casts to the given type and throws with the quoted field
    // name if the view is missing, so the layout must contain all seven ids.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_image_view, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goods_desc_text_view, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goods_spc_text_view, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actual_fen_text_view, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actual_price_text_view, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goods_num_text_view, "field 'goodsNumTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.goodsNumTextView = null;
  }
}
