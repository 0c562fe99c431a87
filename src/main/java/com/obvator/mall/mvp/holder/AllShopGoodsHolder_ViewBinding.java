/*
 * Fills the view fields of AllShopGoodsHolder from an inflated item view and clears them again.
 * The constructor looks up twelve views by id under source, checks each one against its expected
 * type, and writes it straight into the holder's package-visible field. unbind then nulls the same
 * fields so the holder no longer references the views. The two steps must run in that order, once
 * each, because unbind on an already cleared binding throws.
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

public class AllShopGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set in the constructor and nulled by unbind,
   * which uses the null as its cleared marker.
   */
  private AllShopGoodsHolder holder;

  public AllShopGoodsHolder_ViewBinding(AllShopGoodsHolder target, View source) {
    this.holder = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain every one of these ids.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageView, "field 'goodsImageView'", RadiuImageView.class);
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actual_price_textView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actual_fen_textView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unit_textView, "field 'unitTextView'", AppCompatTextView.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actual_price_linearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AllShopGoodsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.goodsImageView = null;
    holder.tv_shop_own = null;
    holder.tv_product_new = null;
    holder.tv_product_hot = null;
    holder.tv_product_name = null;
    holder.actualPrice = null;
    holder.actualPriceTextView = null;
    holder.actualFenTextView = null;
    holder.unitTextView = null;
    holder.img_ask_price = null;
    holder.actualPriceLinearLayout = null;
    holder.tv_tips = null;
  }
}
