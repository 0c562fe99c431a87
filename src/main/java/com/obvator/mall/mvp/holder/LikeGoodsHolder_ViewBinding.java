/*
 * Connects the twelve view fields of a LikeGoodsHolder to the views of its item layout and later
 * releases them. The constructor looks up each one by id in source and checks it against the
 * field's declared type, so the layout must hold all twelve ids with matching view types. unbind
 * clears the stored target first, then nulls every field, and is allowed only once per instance.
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

public class LikeGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which is how a repeated unbind is detected.
   */
  private LikeGoodsHolder target;

  public LikeGoodsHolder_ViewBinding(LikeGoodsHolder target, View source) {
    this.target = target;

    // goodsImageView must be a RadiuImageView. tv_shop_own, tv_product_new and tv_product_hot must
    // be plain ImageViews even though their names begin with tv_.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", RadiuImageView.class);
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unitTextView, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    // The price block container must be a LinearLayout and img_ask_price an AppCompatImageView.
    // LikeGoodsHolder shows one and hides the other.
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actualPriceLinearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LikeGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item's views.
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
