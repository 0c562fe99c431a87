/*
 * Binds the views of the order detail layout to the @BindView fields of
 * CompleteOrderDetailActivity and releases them again. The constructor finds each view by id in
 * the source view with Utils.findRequiredViewAsType and writes it into the activity field. unbind
 * clears the stored activity and then sets each of those fields to null. One construction and at
 * most one unbind are expected, since a repeated unbind throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

/**
 * Each id looked up here must exist in the activity's layout, and each target field must have the
 * view type named in its lookup.
 */
public class CompleteOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards; unbind uses the null to reject a second call.
   */
  private CompleteOrderDetailActivity target;

  /**
   * Any id missing from source, or bound to a view of another type, makes the lookup fail during
   * construction.
   */
  public CompleteOrderDetailActivity_ViewBinding(CompleteOrderDetailActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    // The RecyclerView is bound like the text views; the activity sets its layout manager and
    // adapter later, in showOrderDetail.
    target.rc_order_product = Utils.findRequiredViewAsType(source, R.id.rc_order_product, "field 'rc_order_product'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
    // These three views receive the currency sign and the two halves of the price that the
    // activity splits at its dot.
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", AppCompatTextView.class);
    target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatTextView.class);
    target.tv_invoce_edit = Utils.findRequiredViewAsType(source, R.id.tv_invoce_edit, "field 'tv_invoce_edit'", AppCompatTextView.class);
    target.tv_invoce_type = Utils.findRequiredViewAsType(source, R.id.tv_invoce_type, "field 'tv_invoce_type'", AppCompatTextView.class);
    target.tv_invoce_title = Utils.findRequiredViewAsType(source, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
    target.tv_invoce_detail = Utils.findRequiredViewAsType(source, R.id.tv_invoce_detail, "field 'tv_invoce_detail'", AppCompatTextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AppCompatTextView.class);
    target.tv_order_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tv_order_copy'", AppCompatTextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", AppCompatTextView.class);
    // The quoted field names only feed the error text of a failed lookup.
    target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_order_cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing after the stored reference is
    // dropped.
    CompleteOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so a later unbind reaches the guard above.
    this.target = null;

    // After this the activity must not touch the views, since every bound field is null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.rc_order_product = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_total = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.tv_pay_type = null;
    target.ed_note = null;
    target.tv_invoce_edit = null;
    target.tv_invoce_type = null;
    target.tv_invoce_title = null;
    target.tv_invoce_detail = null;
    target.tv_order_no = null;
    target.tv_order_copy = null;
    target.tv_order_time = null;
    target.tv_order_cancel = null;
  }
}
