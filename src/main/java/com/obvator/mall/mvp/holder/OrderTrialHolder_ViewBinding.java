/*
 * Connects OrderTrialHolder's twelve view fields to the views in a row layout and disconnects them
 * again. The constructor looks up each view in source by id and casts it to the field's type.
 * unbind drops the holder reference and nulls the same twelve fields.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrderTrialHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private OrderTrialHolder target;

  public OrderTrialHolder_ViewBinding(OrderTrialHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error built from the quoted field description if the id
    // is absent or the view is not of the given class. A layout without these ids therefore cannot
    // be bound.
    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shopTextView'", AppCompatTextView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagTextView'", AppCompatTextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.layout_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'layout_btn'", LinearLayout.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'goodsImageView'", AppCompatImageView.class);
    // The id tv_product_eng_name feeds goodsDescTextView, which setData fills with productName.
    target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_eng_name, "field 'goodsDescTextView'", AppCompatTextView.class);
    target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'goodsSpcTextView'", AppCompatTextView.class);
    target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'goodsNumTextView'", AppCompatTextView.class);
    target.layout_trial_order = Utils.findRequiredViewAsType(source, R.id.ll_trial_order, "field 'layout_trial_order'", LinearLayout.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", AppCompatButton.class);
    target.btn_express = Utils.findRequiredViewAsType(source, R.id.btn_express, "field 'btn_express'", AppCompatButton.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OrderTrialHolder target = this.target;
    // target is read into a local and this.target is cleared before the fields are, so a second
    // unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later setData call on the holder throws NullPointerException
    // at the first setText.
    target.shopTextView = null;
    target.tagTextView = null;
    target.tv_line = null;
    target.layout_btn = null;
    target.goodsImageView = null;
    target.goodsDescTextView = null;
    target.goodsSpcTextView = null;
    target.goodsNumTextView = null;
    target.layout_trial_order = null;
    target.btn_cancel = null;
    target.btn_express = null;
    target.btn_del = null;
  }
}
