/*
 * Connects an AfterOrderProHolder_blk to the views inside one row. The constructor looks up each
 * field's view by id and stores it in the holder, and unbind later drops those references. The
 * shared state is the target reference: the constructor sets it and the first unbind clears it.
 * Both methods walk the same ten fields, so a view added to the holder needs a line in each.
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

public class AfterOrderProHolder_blk_ViewBinding implements Unbinder {
  private AfterOrderProHolder_blk target;

  /**
   * Each lookup throws IllegalStateException if source has no view with that id or the view is not
   * of the requested class, and the quoted field description names the field in the message, so a
   * layout lacking any of these ids fails here.
   */
  public AfterOrderProHolder_blk_ViewBinding(AfterOrderProHolder_blk target, View source) {
    this.target = target;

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
    AfterOrderProHolder_blk target = this.target;
    // A second unbind call finds target already null and stops here with IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
