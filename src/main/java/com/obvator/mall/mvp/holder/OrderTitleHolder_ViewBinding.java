/*
 * Looks up every view that OrderTitleHolder declares with @BindView in the row layout and assigns
 * it to that field, then clears those fields again on unbind. The constructor does all lookups at
 * once; unbind releases them and can run only once per binding.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.CountDownView;

public class OrderTitleHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private OrderTitleHolder target;

  public OrderTitleHolder_ViewBinding(OrderTitleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has a different type, and the quoted field name appears in that error message.
    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", AppCompatButton.class);
    target.btn_look = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btn_look'", AppCompatButton.class);
    target.btn_signed = Utils.findRequiredViewAsType(source, R.id.btn_signed, "field 'btn_signed'", AppCompatButton.class);
    target.btn_express = Utils.findRequiredViewAsType(source, R.id.btn_express, "field 'btn_express'", AppCompatButton.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", AppCompatButton.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", AppCompatButton.class);
    target.btn_urged = Utils.findRequiredViewAsType(source, R.id.btn_urged, "field 'btn_urged'", AppCompatButton.class);
    target.btn_again = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btn_again'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.btn_after_sales = Utils.findRequiredViewAsType(source, R.id.btn_after_sales, "field 'btn_after_sales'", AppCompatButton.class);
    target.btn_apply_invoice = Utils.findRequiredViewAsType(source, R.id.btn_apply_invoice, "field 'btn_apply_invoice'", AppCompatButton.class);
    target.btn_buy_new = Utils.findRequiredViewAsType(source, R.id.btn_buy_new, "field 'btn_buy_new'", AppCompatButton.class);
    target.btn_buy_again = Utils.findRequiredViewAsType(source, R.id.btn_buy_again, "field 'btn_buy_again'", AppCompatButton.class);
    // layout_title is bound like the others, although no code in OrderTitleHolder reads it.
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderTitleHolder target = this.target;
    // A second unbind on the same binding throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    // Nulling each field releases the views, and any holder code that touches them after unbind
    // would meet null.
    target.shopTextView = null;
    target.tagTextView = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.btn_cancel = null;
    target.btn_look = null;
    target.btn_signed = null;
    target.btn_express = null;
    target.btn_del = null;
    target.btn_pay = null;
    target.btn_urged = null;
    target.btn_again = null;
    target.btn_sure = null;
    target.btn_after_sales = null;
    target.btn_apply_invoice = null;
    target.btn_buy_new = null;
    target.btn_buy_again = null;
    target.layout_title = null;
    target.countDownView = null;
    target.productRecyclerView = null;
  }
}
