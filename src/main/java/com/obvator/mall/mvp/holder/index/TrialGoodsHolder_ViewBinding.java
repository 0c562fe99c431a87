/*
 * Connects TrialGoodsHolder's twelve view fields to views under a given root and later releases
 * them. The constructor stores the target, then looks up each id under source and assigns the view
 * to the same-named field, throwing if any view is missing or of another class. unbind is the
 * matching teardown: it may run once, clearing the stored target and then setting every field back
 * to null.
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

public class TrialGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; it becomes null after unbind.
   */
  private TrialGoodsHolder target;

  public TrialGoodsHolder_ViewBinding(TrialGoodsHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped view stops the constructor and
    // leaves the later fields unset.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", RadiuImageView.class);
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    // The currency sign, integer part and fraction part are three separate text views, and the
    // layout must provide all of them.
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unitTextView, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actualPriceLinearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TrialGoodsHolder target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder's view references so the views are not held through it after unbind.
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
