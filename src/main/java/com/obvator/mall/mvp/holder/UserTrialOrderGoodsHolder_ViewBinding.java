/*
 * Connects a UserTrialOrderGoodsHolder's nine view fields to widgets found by resource id in a row
 * view, and clears them again. The constructor writes each widget directly into the holder's
 * fields, so those fields must be visible within the package. Unbind nulls every field and the
 * holder reference, which allows only a single unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UserTrialOrderGoodsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind nulls it, which is how a repeated unbind is caught.
   */
  private UserTrialOrderGoodsHolder target;

  public UserTrialOrderGoodsHolder_ViewBinding(UserTrialOrderGoodsHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the widget has another
    // type, with the quoted field name in the message.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goodsDescTextView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goodsSpcTextView, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goodsNumTextView, "field 'goodsNumTextView'", AppCompatTextView.class);
    target.goodsmark = Utils.findRequiredViewAsType(source, R.id.goodsmark, "field 'goodsmark'", AppCompatTextView.class);
    target.layout_good = Utils.findRequiredViewAsType(source, R.id.layout_good, "field 'layout_good'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserTrialOrderGoodsHolder target = this.target;
    // A repeated call sees the null target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.goodsNumTextView = null;
    target.goodsmark = null;
    target.layout_good = null;
  }
}
