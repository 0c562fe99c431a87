/*
 * Binds the views of the order screen's layout to fields of NormalOrderActivity and clears them
 * again. The constructor looks up each view by resource ID under the given root and casts it to
 * the field's type. unbind drops the reference to the activity and sets each of the same 28 fields
 * back to null. The two form a pair: construct once the layout is inflated, and call unbind once
 * when the views are no longer used.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class NormalOrderActivity_ViewBinding implements Unbinder {
  private NormalOrderActivity target;

  /**
   * Every lookup is required. ButterKnife's findRequiredViewAsType throws IllegalStateException,
   * naming the quoted field text, when the ID is absent from source or the view cannot be cast to
   * the requested class. A layout change that drops or retypes any of these views therefore fails
   * here at bind time, not later as a null field. source must be an inflated root that contains
   * all of these IDs.
   */
  public NormalOrderActivity_ViewBinding(NormalOrderActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = 
        Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = 
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.rc_order_product = 
        Utils.findRequiredViewAsType(source, R.id.rc_order_product, "field 'rc_order_product'", RecyclerView.class);
    // The price uses three text views, and the _down group below is a second, separate trio. All
    // six IDs are distinct and all must be present in the layout.
    target.actualPrice = 
        Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = 
        Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = 
        Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualPrice_down = 
        Utils.findRequiredViewAsType(source, R.id.actualPrice_down, "field 'actualPrice_down'", AppCompatTextView.class);
    target.actualFenTextView_down = 
        Utils.findRequiredViewAsType(source, R.id.actualFenTextView_down, "field 'actualFenTextView_down'", AppCompatTextView.class);
    target.actualPriceTextView_down = 
        Utils.findRequiredViewAsType(source, R.id.actualPriceTextView_down, "field 'actualPriceTextView_down'", AppCompatTextView.class);
    target.tv_total = 
        Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
    target.tv_invoice = 
        Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", AppCompatTextView.class);
    target.ed_note = 
        Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatEditText.class);
    target.btn_sub_order = 
        Utils.findRequiredViewAsType(source, R.id.btn_sub_order, "field 'btn_sub_order'", AppCompatButton.class);
    target.btn_add_address = 
        Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btn_add_address'", AppCompatButton.class);
    target.tv_isdefault = 
        Utils.findRequiredViewAsType(source, R.id.tv_isdefault, "field 'tv_isdefault'", AppCompatTextView.class);
    target.tv_name = 
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_phone = 
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_address = 
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    target.tv_buy_type = 
        Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tv_buy_type'", AppCompatTextView.class);
    target.img_editaddress = 
        Utils.findRequiredViewAsType(source, R.id.img_editaddress, "field 'img_editaddress'", ImageView.class);
    target.layout_address = 
        Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    // The discount rows are bound as LinearLayout containers as well as through their text views.
    // The layout must keep these IDs on LinearLayout elements or subclasses, or the cast fails.
    target.lin_discount = 
        Utils.findRequiredViewAsType(source, R.id.lin_discount, "field 'lin_discount'", LinearLayout.class);
    target.tv_dis_tag = 
        Utils.findRequiredViewAsType(source, R.id.tv_dis_tag, "field 'tv_dis_tag'", AppCompatTextView.class);
    target.tv_discount_total = 
        Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tv_discount_total'", AppCompatTextView.class);
    target.lin_new_discount = 
        Utils.findRequiredViewAsType(source, R.id.lin_new_discount, "field 'lin_new_discount'", LinearLayout.class);
    target.tv_new_discount_total = 
        Utils.findRequiredViewAsType(source, R.id.tv_new_discount_total, "field 'tv_new_discount_total'", AppCompatTextView.class);
    target.tv_activity_name = 
        Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", AppCompatTextView.class);
    target.tv_freight = 
        Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NormalOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated call throw above; the local copy is
    // still used to reach the fields.
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view hierarchy. Code that
    // touches these fields after unbind gets a NullPointerException.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.rc_order_product = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.actualPrice_down = null;
    target.actualFenTextView_down = null;
    target.actualPriceTextView_down = null;
    target.tv_total = null;
    target.tv_invoice = null;
    target.ed_note = null;
    target.btn_sub_order = null;
    target.btn_add_address = null;
    target.tv_isdefault = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_buy_type = null;
    target.img_editaddress = null;
    target.layout_address = null;
    target.lin_discount = null;
    target.tv_dis_tag = null;
    target.tv_discount_total = null;
    target.lin_new_discount = null;
    target.tv_new_discount_total = null;
    target.tv_activity_name = null;
    target.tv_freight = null;
  }
}
