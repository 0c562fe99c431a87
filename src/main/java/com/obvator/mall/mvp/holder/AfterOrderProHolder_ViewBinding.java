/*
 * Attaches AfterOrderProHolder's nine views to their ids in the row and detaches them on unbind.
 * They run from the product image and text views to the price parts, the tappable product area and
 * the action button. The field name quoted in each lookup is what appears in the error if a view
 * is missing or of the wrong type.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterOrderProHolder_ViewBinding implements Unbinder {
  private AfterOrderProHolder target;

  /**
   * Runs during ButterKnife.bind in the holder constructor, so every field is set before setData
   * first reads them.
   */
  public AfterOrderProHolder_ViewBinding(AfterOrderProHolder target, View source) {
    this.target = target;

    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goodsDescTextView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goodsSpcTextView, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goodsNumTextView, "field 'goodsNumTextView'", AppCompatTextView.class);
    target.layout_trial_order = Utils.findRequiredViewAsType(source, R.id.layout_trial_order, "field 'layout_trial_order'", LinearLayout.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AfterOrderProHolder target = this.target;
    // A second unbind throws because the first one nulled target, so views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's views are null, so the holder must not be given data again.
    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.goodsNumTextView = null;
    target.layout_trial_order = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.btn_detail = null;
  }
}
