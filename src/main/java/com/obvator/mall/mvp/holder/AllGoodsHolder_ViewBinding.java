/*
 * Connects an AllGoodsHolder to the views of one product row. The constructor stores the holder
 * and looks up its fifteen fields by id. unbind clears the holder reference and then the same
 * fifteen fields. goodsImageView is requested as RadiuImageView, so the layout must use that view
 * class for goods_imageView.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.RadiuImageView;

public class AllGoodsHolder_ViewBinding implements Unbinder {
  private AllGoodsHolder target;

  /**
   * Any id missing from source, or bound to a view of another class, makes findRequiredViewAsType
   * throw IllegalStateException naming the field, so the row layout must contain all fifteen.
   */
  public AllGoodsHolder_ViewBinding(AllGoodsHolder target, View source) {
    this.target = target;

    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageView, "field 'goodsImageView'", RadiuImageView.class);
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actual_price_textView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actual_fen_textView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unit_textView, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", AppCompatTextView.class);
    target.tv_shop_in = Utils.findRequiredViewAsType(source, R.id.tv_shop_in, "field 'tv_shop_in'", AppCompatTextView.class);
    target.layout_shop_in = Utils.findRequiredViewAsType(source, R.id.layout_shop_in, "field 'layout_shop_in'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    // actualPriceLinearLayout and img_ask_price are both required here, although setData shows
    // only one of them at a time.
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actual_price_linearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AllGoodsHolder target = this.target;
    // Nulling target before the fields means any second call stops here with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so setData must not run on the holder again.
    target.goodsImageView = null;
    target.tv_shop_own = null;
    target.tv_product_new = null;
    target.tv_product_hot = null;
    target.tv_product_name = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.unitTextView = null;
    target.tv_shop_name = null;
    target.tv_shop_in = null;
    target.layout_shop_in = null;
    target.tv_tips = null;
    target.actualPriceLinearLayout = null;
    target.img_ask_price = null;
  }
}
