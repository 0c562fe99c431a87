/*
 * Connects each @BindView field of SearchMarketHomeGoodsHolder to its view in the row layout and
 * releases them again. The constructor looks up every id under source, checks the view's type and
 * writes it into the holder's field. unbind drops the holder reference and nulls the same fields,
 * and may only be called once.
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

public class SearchMarketHomeGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means unbind already ran.
   */
  private SearchMarketHomeGoodsHolder target;

  public SearchMarketHomeGoodsHolder_ViewBinding(SearchMarketHomeGoodsHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is absent under source or the view has a
    // different type, with the quoted field name in the message, so a layout that lacks a view
    // fails as soon as the holder is bound.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'goodsImageView'", RadiuImageView.class);
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.iv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_actual_price_one, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.tv_actual_fen, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.line_actual_price, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SearchMarketHomeGoodsHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer references the row's views.
    target.goodsImageView = null;
    target.tv_shop_own = null;
    target.tv_product_new = null;
    target.tv_product_hot = null;
    target.tv_product_name = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.unitTextView = null;
    target.tv_tips = null;
    target.actualPriceLinearLayout = null;
    target.img_ask_price = null;
  }
}
