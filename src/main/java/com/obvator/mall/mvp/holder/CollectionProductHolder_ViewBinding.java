/*
 * Connects a CollectionProductHolder to its row. The constructor looks up fourteen views by id and
 * stores each in the matching holder field, and unbind removes every reference again. Construction
 * must finish before setData touches the fields, and after unbind the holder's view fields are
 * null.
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

public class CollectionProductHolder_ViewBinding implements Unbinder {
  private CollectionProductHolder target;

  public CollectionProductHolder_ViewBinding(CollectionProductHolder target, View source) {
    this.target = target;

    // goodsImageView must be a RadiuImageView in the layout. A missing id or a different view type
    // makes the lookup throw with the field name in the message.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", RadiuImageView.class);
    // tv_shop_own, tv_product_new and tv_product_hot are looked up as ImageView, matching the
    // holder's field types rather than their prefixes.
    target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
    target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
    target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unitTextView, "field 'unitTextView'", AppCompatTextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", AppCompatTextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    // These two LinearLayout containers are what setData toggles to hide the price group and the
    // tag group as a whole.
    target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actualPriceLinearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
    target.lin_tag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'lin_tag'", LinearLayout.class);
    target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CollectionProductHolder target = this.target;
    // A second unbind throws here, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the holder stops referencing the row's
    // views.
    target.goodsImageView = null;
    target.tv_shop_own = null;
    target.tv_product_new = null;
    target.tv_product_hot = null;
    target.tv_product_name = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.unitTextView = null;
    target.tv_value = null;
    target.img_delete = null;
    target.actualPriceLinearLayout = null;
    target.lin_tag = null;
    target.img_ask_price = null;
  }
}
