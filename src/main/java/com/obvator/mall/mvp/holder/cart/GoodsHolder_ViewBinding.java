/*
 * Assigns GoodsHolder's view fields and clears them again. ButterKnife.bind(this, itemView) in
 * GoodsHolder's constructor finds this class by its name and calls its constructor, which looks up
 * each id in the item view and casts the view to the field's type. unbind nulls the same fields
 * and drops the holder. Both lists must stay in step with the @BindView fields whenever views are
 * added or removed.
 */
package com.obvator.mall.mvp.holder.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.obvator.mall.R;

public class GoodsHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodsHolder target;

  public GoodsHolder_ViewBinding(GoodsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view has another
    // type, and the quoted field name goes into that message. So a layout without one of these ids
    // fails inside the holder constructor.
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menuLayout, "field 'menuLayout'", SwipeHorizontalMenuLayout.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.checkImageView, "field 'checkImageView'", AppCompatImageView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goodsDescTextView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goodsSpcTextView, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.badGoodsTv = Utils.findRequiredViewAsType(source, R.id.badGoodsTv, "field 'badGoodsTv'", AppCompatTextView.class);
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actualPriceLinearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.layout_edit_num = Utils.findRequiredViewAsType(source, R.id.layout_edit_num, "field 'layout_edit_num'", LinearLayout.class);
    target.addTextView = Utils.findRequiredViewAsType(source, R.id.addTextView, "field 'addTextView'", ImageView.class);
    target.goodsCountEditText = Utils.findRequiredViewAsType(source, R.id.goodsCountEditText, "field 'goodsCountEditText'", EditText.class);
    target.reduceTextView = Utils.findRequiredViewAsType(source, R.id.reduceTextView, "field 'reduceTextView'", ImageView.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
    target.tv_cart_collect = Utils.findRequiredViewAsType(source, R.id.tv_cart_collect, "field 'tv_cart_collect'", AppCompatTextView.class);
    target.tv_cart_delete = Utils.findRequiredViewAsType(source, R.id.tv_cart_delete, "field 'tv_cart_delete'", AppCompatTextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoodsHolder target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the holder no longer references the views.
    target.menuLayout = null;
    target.checkImageView = null;
    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.badGoodsTv = null;
    target.actualPriceLinearLayout = null;
    target.layout_edit_num = null;
    target.addTextView = null;
    target.goodsCountEditText = null;
    target.reduceTextView = null;
    target.img_ask_price = null;
    target.tv_cart_collect = null;
    target.tv_cart_delete = null;
    target.tv_stock = null;
  }
}
