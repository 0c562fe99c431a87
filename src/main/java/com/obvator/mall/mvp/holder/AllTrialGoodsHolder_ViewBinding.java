/*
 * Fills the view fields of AllTrialGoodsHolder from its item view and clears them again; it is
 * reached when the holder's constructor calls ButterKnife.bind. The constructor resolves twelve
 * ids under source, type-checks each view and assigns it to the matching holder field. unbind
 * nulls those fields and the stored holder. Each instance supports one unbind, and a second call
 * throws IllegalStateException.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.RadiuImageView;

public class AllTrialGoodsHolder_ViewBinding implements Unbinder {
  private AllTrialGoodsHolder holder;

  public AllTrialGoodsHolder_ViewBinding(AllTrialGoodsHolder target, View source) {
    this.holder = target;

    // These ids must match the holder's @BindView annotations. goodsImageView reads iv_goods, and
    // the price views read text_view_price and text_view_fen, so renaming a layout id means
    // changing both places.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'goodsImageView'", RadiuImageView.class);
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.text_view_fen, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", AppCompatTextView.class);
    target.tv_shop_in = Utils.findRequiredViewAsType(source, R.id.tv_shop_in, "field 'tv_shop_in'", AppCompatTextView.class);
    target.layout_shop_in = Utils.findRequiredViewAsType(source, R.id.layout_shop_in, "field 'layout_shop_in'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllTrialGoodsHolder holder = this.holder;
    // A null holder means unbind already ran. Clearing the reference first makes any repeat call
    // fail here rather than silently doing nothing.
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
    holder.tv_shop_name = null;
    holder.tv_shop_in = null;
    holder.layout_shop_in = null;
  }
}
