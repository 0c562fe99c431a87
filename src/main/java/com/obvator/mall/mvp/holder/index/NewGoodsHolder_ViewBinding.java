/*
 * Looks up the twelve views of a NewGoodsHolder card by id in a source view and stores each on the
 * holder, and unbind nulls the same twelve fields plus its own target. Lookups are required and
 * typed, so a layout missing any of these ids, or holding a view of another class at one, makes
 * construction throw before setData can run.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.RadiuImageView;

public class NewGoodsHolder_ViewBinding implements Unbinder {
  private NewGoodsHolder target;

  public NewGoodsHolder_ViewBinding(NewGoodsHolder target, View source) {
    this.target = target;

    // img_book is checked as a RadiuImageView, so the layout must declare that class at this id.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'goodsImageView'", RadiuImageView.class);
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    // These three fields receive the currency sign, the whole part and the decimal part that
    // setData writes.
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.book_actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.book_actual_price_text, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.book_actual_price_mont, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.book_unit, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    // The price block and the ask-price image are both bound because setData switches visibility
    // between them.
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.ly_price, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NewGoodsHolder target = this.target;
    // A repeat unbind throws, as the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
