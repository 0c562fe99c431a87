/*
 * Connects the seven text view fields of an OrderInvoiceItemHolder, including the order number
 * view, to the views with matching ids in the row layout, and sets them back to null on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrderInvoiceItemHolder_ViewBinding implements Unbinder {
  private OrderInvoiceItemHolder target;

  public OrderInvoiceItemHolder_ViewBinding(OrderInvoiceItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // found is not an AppCompatTextView.
    target.tv_ie_date = Utils.findRequiredViewAsType(source, R.id.tv_ie_date, "field 'tv_ie_date'", AppCompatTextView.class);
    target.tv_ie_seller = Utils.findRequiredViewAsType(source, R.id.tv_ie_seller, "field 'tv_ie_seller'", AppCompatTextView.class);
    target.tv_ie_buyer = Utils.findRequiredViewAsType(source, R.id.tv_ie_buyer, "field 'tv_ie_buyer'", AppCompatTextView.class);
    target.tv_ie_money = Utils.findRequiredViewAsType(source, R.id.tv_ie_money, "field 'tv_ie_money'", AppCompatTextView.class);
    target.tv_ie_time = Utils.findRequiredViewAsType(source, R.id.tv_ie_time, "field 'tv_ie_time'", AppCompatTextView.class);
    target.tv_ie_status = Utils.findRequiredViewAsType(source, R.id.tv_ie_status, "field 'tv_ie_status'", AppCompatTextView.class);
    target.tv_orderno=Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderInvoiceItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw rather than repeat the work.
    this.target = null;

    target.tv_ie_date = null;
    target.tv_ie_seller = null;
    target.tv_ie_buyer = null;
    target.tv_ie_money = null;
    target.tv_ie_time = null;
    target.tv_ie_status = null;
    target.tv_orderno=null;
  }
}
