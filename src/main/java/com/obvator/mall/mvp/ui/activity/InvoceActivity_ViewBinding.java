/*
 * Connects InvoceActivity to its layout: the constructor looks up each of the eighteen bound views
 * by id, checks its type and stores it in the matching activity field. unbind drops the activity
 * reference and then nulls those same fields.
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

public class InvoceActivity_ViewBinding implements Unbinder {
  private InvoceActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given type; the
   * quoted field name appears in that error.
   */
  public InvoceActivity_ViewBinding(InvoceActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_invoce_type = Utils.findRequiredViewAsType(source, R.id.tv_invoce_type, "field 'tv_invoce_type'", AppCompatTextView.class);
    target.tv_invoce_title = Utils.findRequiredViewAsType(source, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
    target.tc_invoce_creditcode = Utils.findRequiredViewAsType(source, R.id.tc_invoce_creditcode, "field 'tc_invoce_creditcode'", AppCompatTextView.class);
    target.tc_invoce_registeredaddress = Utils.findRequiredViewAsType(source, R.id.tc_invoce_registeredaddress, "field 'tc_invoce_registeredaddress'", AppCompatTextView.class);
    target.tc_invoce_usermobile = Utils.findRequiredViewAsType(source, R.id.tc_invoce_usermobile, "field 'tc_invoce_usermobile'", AppCompatTextView.class);
    target.tc_invoce_bankname = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankname, "field 'tc_invoce_bankname'", AppCompatTextView.class);
    target.tc_invoce_bankaccount = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankaccount, "field 'tc_invoce_bankaccount'", AppCompatTextView.class);
    // The goods list; InvoceActivity gives it a layout manager and adapter in initData.
    target.rc_invoce_goods = Utils.findRequiredViewAsType(source, R.id.rc_invoce_goods, "field 'rc_invoce_goods'", RecyclerView.class);
    target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatEditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", AppCompatEditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", AppCompatEditText.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", AppCompatTextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", AppCompatEditText.class);
    target.ed_contacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'ed_contacts'", AppCompatEditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.lin_p = Utils.findRequiredViewAsType(source, R.id.lin_p, "field 'lin_p'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoceActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once every field is nulled, the activity no longer holds the views, and any later use of
    // them sees null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_invoce_type = null;
    target.tv_invoce_title = null;
    target.tc_invoce_creditcode = null;
    target.tc_invoce_registeredaddress = null;
    target.tc_invoce_usermobile = null;
    target.tc_invoce_bankname = null;
    target.tc_invoce_bankaccount = null;
    target.rc_invoce_goods = null;
    target.ed_note = null;
    target.ed_email = null;
    target.ed_address = null;
    target.ed_city = null;
    target.ed_mobile = null;
    target.ed_contacts = null;
    target.btn_sure = null;
    target.lin_p = null;
  }
}
