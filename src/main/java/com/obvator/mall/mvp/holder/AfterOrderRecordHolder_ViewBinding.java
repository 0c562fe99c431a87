/*
 * Connects an AfterOrderRecordHolder to the views of one row. ButterKnife.bind in the holder's
 * constructor runs this class's constructor, which stores the holder as target and looks up its
 * eleven view fields by id. unbind nulls target and then the same eleven fields. Both methods list
 * the same fields, so a view added to the holder must appear in each.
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

public class AfterOrderRecordHolder_ViewBinding implements Unbinder {
  private AfterOrderRecordHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from source or its
   * view has another type, and uses the quoted field description in the message.
   */
  public AfterOrderRecordHolder_ViewBinding(AfterOrderRecordHolder target, View source) {
    this.target = target;

    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shop_textView, "field 'shopTextView'", AppCompatTextView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag_textView, "field 'tagTextView'", AppCompatTextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goods_desc_textView, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goods_spc_textView, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goods_num_textView, "field 'goodsNumTextView'", AppCompatTextView.class);
    target.layout_trial_order = Utils.findRequiredViewAsType(source, R.id.layout_trial_order, "field 'layout_trial_order'", LinearLayout.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actual_fen_textView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actual_price_textView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AfterOrderRecordHolder target = this.target;
    // Clearing target before the fields means any repeat call is caught here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even while the holder object
    // itself is still reachable.
    target.shopTextView = null;
    target.tagTextView = null;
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
