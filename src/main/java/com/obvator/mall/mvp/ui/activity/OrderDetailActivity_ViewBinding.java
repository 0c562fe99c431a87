/*
 * Connects OrderDetailActivity's view fields to the views with matching ids under a root view and
 * clears them again on unbind. The constructor looks up each id in source, checks the found view
 * against the class given for that field and assigns it; any failure throws and leaves the binding
 * unfinished. unbind takes the activity back out of this binder, refuses a second call, and sets
 * every field it assigned back to null. The constructor and unbind cover the same field list, so a
 * field added to one needs adding to the other.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.widget.WhiteCountDownView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Lookups do not depend on each other, so their order has no effect; each checks the found
    // view with a class cast, so the layout view must be an instance of the stated class or a
    // subclass of it.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.rc_order_product = Utils.findRequiredViewAsType(source, R.id.rc_order_product, "field 'rc_order_product'", RecyclerView.class);
    target.tv_wait_title = Utils.findRequiredViewAsType(source, R.id.tv_wait_title, "field 'tv_wait_title'", AppCompatTextView.class);
    // layout_order_type and layout_pay_type are typed LinearLayout, so their layout views may be
    // any LinearLayout subclass.
    target.layout_order_type = Utils.findRequiredViewAsType(source, R.id.layout_order_type, "field 'layout_order_type'", LinearLayout.class);
    target.layout_pay_type = Utils.findRequiredViewAsType(source, R.id.layout_pay_type, "field 'layout_pay_type'", LinearLayout.class);
    // img_order_icon must be an ImageView or subclass; tv_time through tv_address must each be an
    // AppCompatTextView instance, and a plain TextView would fail the cast.
    target.img_order_icon = Utils.findRequiredViewAsType(source, R.id.img_order_icon, "field 'img_order_icon'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_address_edit = Utils.findRequiredViewAsType(source, R.id.tv_address_edit, "field 'tv_address_edit'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    // Five AppCompatTextView lookups follow in a row, tv_total through actualFenTextView; none has
    // a fallback, so each id must exist in the layout.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", AppCompatTextView.class);
    // ed_note is typed AppCompatTextView, so its view must be an AppCompatTextView instance; an
    // AppCompatEditText extends EditText rather than AppCompatTextView and would fail the cast.
    target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatTextView.class);
    // The tv_invoce field names match their R.id names letter for letter; renaming either side
    // needs the other side and the quoted description changed together.
    target.tv_invoce_edit = Utils.findRequiredViewAsType(source, R.id.tv_invoce_edit, "field 'tv_invoce_edit'", AppCompatTextView.class);
    target.tv_invoce_type = Utils.findRequiredViewAsType(source, R.id.tv_invoce_type, "field 'tv_invoce_type'", AppCompatTextView.class);
    target.tv_invoce_title = Utils.findRequiredViewAsType(source, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
    target.tv_invoce_detail = Utils.findRequiredViewAsType(source, R.id.tv_invoce_detail, "field 'tv_invoce_detail'", AppCompatTextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AppCompatTextView.class);
    target.tv_order_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tv_order_copy'", AppCompatTextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", AppCompatTextView.class);
    // tv_order_cancel is typed AppCompatButton despite its prefix, so its layout view must be an
    // AppCompatButton instance, not a plain text view.
    target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_order_cancel'", AppCompatButton.class);
    // Ten AppCompatButton lookups run from btn_signed to btn_sure, each needing an AppCompatButton
    // instance under its id.
    target.btn_signed = Utils.findRequiredViewAsType(source, R.id.btn_signed, "field 'btn_signed'", AppCompatButton.class);
    target.btn_look = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btn_look'", AppCompatButton.class);
    target.btn_again = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btn_again'", AppCompatButton.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", AppCompatButton.class);
    target.btn_express = Utils.findRequiredViewAsType(source, R.id.btn_express, "field 'btn_express'", AppCompatButton.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", AppCompatButton.class);
    target.btn_after_sales = Utils.findRequiredViewAsType(source, R.id.btn_after_sales, "field 'btn_after_sales'", AppCompatButton.class);
    target.btn_apply_invoice = Utils.findRequiredViewAsType(source, R.id.btn_apply_invoice, "field 'btn_apply_invoice'", AppCompatButton.class);
    target.btn_urged = Utils.findRequiredViewAsType(source, R.id.btn_urged, "field 'btn_urged'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    // layout_contact and layout_express, and later layout_invoice, require QMUIRoundLinearLayout
    // or a subclass; a plain LinearLayout under those ids would throw.
    target.layout_contact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layout_contact'", QMUIRoundLinearLayout.class);
    target.layout_express = Utils.findRequiredViewAsType(source, R.id.layout_express, "field 'layout_express'", QMUIRoundLinearLayout.class);
    target.tv_express_detail = Utils.findRequiredViewAsType(source, R.id.tv_express_detail, "field 'tv_express_detail'", AppCompatTextView.class);
    target.tv_express_time = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tv_express_time'", AppCompatTextView.class);
    // btn_small_signed and, below, btn_submit_doc are typed AppCompatTextView, not
    // AppCompatButton; an AppCompatButton extends Button and would not pass this cast, so these
    // views must be text views.
    target.btn_small_signed = Utils.findRequiredViewAsType(source, R.id.btn_small_signed, "field 'btn_small_signed'", AppCompatTextView.class);
    target.tv_contact_company = Utils.findRequiredViewAsType(source, R.id.tv_contact_company, "field 'tv_contact_company'", AppCompatTextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", AppCompatTextView.class);
    target.tv_contact_status = Utils.findRequiredViewAsType(source, R.id.tv_contact_status, "field 'tv_contact_status'", AppCompatTextView.class);
    target.btn_submit_doc = Utils.findRequiredViewAsType(source, R.id.btn_submit_doc, "field 'btn_submit_doc'", AppCompatTextView.class);
    // btn_buy_again and btn_buy_new go back to AppCompatButton.
    target.btn_buy_again = Utils.findRequiredViewAsType(source, R.id.btn_buy_again, "field 'btn_buy_again'", AppCompatButton.class);
    target.btn_buy_new = Utils.findRequiredViewAsType(source, R.id.btn_buy_new, "field 'btn_buy_new'", AppCompatButton.class);
    // sr_order must be a NestedScrollView or subclass; a plain ScrollView would fail the cast.
    target.sr_order = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'sr_order'", NestedScrollView.class);
    target.layout_cancel_time = Utils.findRequiredViewAsType(source, R.id.layout_cancel_time, "field 'layout_cancel_time'", LinearLayout.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", AppCompatTextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    target.layout_pay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    // layout_order_title is the only RelativeLayout lookup, and countDownView below needs the
    // app's WhiteCountDownView class.
    target.layout_order_title = Utils.findRequiredViewAsType(source, R.id.layout_order_title, "field 'layout_order_title'", RelativeLayout.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", WhiteCountDownView.class);
    target.layout_invoice = Utils.findRequiredViewAsType(source, R.id.layout_invoice, "field 'layout_invoice'", QMUIRoundLinearLayout.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", AppCompatTextView.class);
    target.tv_buy_type = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tv_buy_type'", AppCompatTextView.class);
    // lin_discount and lin_new_discount are LinearLayouts, each followed by its AppCompatTextView
    // total; these four are the last lookups, so a failure here comes after every earlier field
    // has already been assigned.
    target.lin_discount = Utils.findRequiredViewAsType(source, R.id.lin_discount, "field 'lin_discount'", LinearLayout.class);
    target.tv_discount_total = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tv_discount_total'", AppCompatTextView.class);
    target.lin_new_discount = Utils.findRequiredViewAsType(source, R.id.lin_new_discount, "field 'lin_new_discount'", LinearLayout.class);
    target.tv_new_discount_total = Utils.findRequiredViewAsType(source, R.id.tv_new_discount_total, "field 'tv_new_discount_total'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity after this binder has let go of it.
    OrderDetailActivity target = this.target;
    // A second unbind finds target null and throws, so fields are cleared at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order, so the activity
    // keeps no references to its views after unbind; a field missed here would stay set.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.rc_order_product = null;
    target.tv_wait_title = null;
    target.layout_order_type = null;
    target.layout_pay_type = null;
    target.img_order_icon = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address_edit = null;
    target.tv_address = null;
    target.tv_total = null;
    target.tv_freight = null;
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
    target.btn_signed = null;
    target.btn_look = null;
    target.btn_again = null;
    target.btn_pay = null;
    target.btn_express = null;
    target.btn_del = null;
    target.btn_after_sales = null;
    target.btn_apply_invoice = null;
    target.btn_urged = null;
    target.btn_sure = null;
    target.layout_contact = null;
    target.layout_express = null;
    target.tv_express_detail = null;
    target.tv_express_time = null;
    target.btn_small_signed = null;
    target.tv_contact_company = null;
    target.tv_contact_name = null;
    target.tv_contact_status = null;
    target.btn_submit_doc = null;
    target.btn_buy_again = null;
    target.btn_buy_new = null;
    target.sr_order = null;
    target.layout_cancel_time = null;
    target.tv_cancel_time = null;
    target.img_bg = null;
    target.tv_view = null;
    target.layout_main = null;
    target.layout_pay = null;
    target.layout_order_title = null;
    target.countDownView = null;
    target.layout_invoice = null;
    target.tv_kefu = null;
    target.tv_buy_type = null;
    target.lin_discount = null;
    target.tv_discount_total = null;
    target.lin_new_discount = null;
    // Last field cleared; the binder holds no activity after this, and any further unbind call
    // throws.
    target.tv_new_discount_total = null;
  }
}
