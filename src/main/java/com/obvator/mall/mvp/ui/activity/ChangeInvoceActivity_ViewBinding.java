/*
 * Binds the view fields of a ChangeInvoceActivity to widgets in an inflated layout, then releases
 * them. The constructor finds each id under source and assigns the widget to the matching field.
 * unbind nulls the same fields and drops target, and it must be called only once after
 * construction. The class given in each lookup matches the field's declared type.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class ChangeInvoceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind nulls it. That null is how a second unbind is detected.
   */
  private ChangeInvoceActivity target;

  /**
   * Each lookup throws if the id is missing under source, or if the found view is not of the
   * stated class. The quoted field string names the field in that error.
   */
  public ChangeInvoceActivity_ViewBinding(ChangeInvoceActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_invoce_title = Utils.findRequiredViewAsType(source, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
    target.tc_invoce_creditcode = Utils.findRequiredViewAsType(source, R.id.tc_invoce_creditcode, "field 'tc_invoce_creditcode'", AppCompatTextView.class);
    target.tc_invoce_registeredaddress = Utils.findRequiredViewAsType(source, R.id.tc_invoce_registeredaddress, "field 'tc_invoce_registeredaddress'", AppCompatTextView.class);
    target.tc_invoce_usermobile = Utils.findRequiredViewAsType(source, R.id.tc_invoce_usermobile, "field 'tc_invoce_usermobile'", AppCompatTextView.class);
    target.tc_invoce_bankname = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankname, "field 'tc_invoce_bankname'", AppCompatTextView.class);
    target.tc_invoce_bankaccount = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankaccount, "field 'tc_invoce_bankaccount'", AppCompatTextView.class);
    target.tc_total = Utils.findRequiredViewAsType(source, R.id.tc_total, "field 'tc_total'", AppCompatTextView.class);
    target.rc_invoce_goods = Utils.findRequiredViewAsType(source, R.id.rc_invoce_goods, "field 'rc_invoce_goods'", RecyclerView.class);
    target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatEditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", AppCompatEditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", AppCompatEditText.class);
    // ed_city is looked up as an AppCompatTextView, unlike the other ed_ fields, which are
    // AppCompatEditText. The widget behind that id must be of the class named here or the lookup
    // fails.
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", AppCompatTextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", AppCompatEditText.class);
    target.ed_contacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'ed_contacts'", AppCompatEditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    // lin_p_in and lin_c_in are the two layouts the activity toggles between by invoice type. Both
    // must be QMUIRoundLinearLayout widgets.
    target.lin_p_in = Utils.findRequiredViewAsType(source, R.id.lin_p_in, "field 'lin_p_in'", QMUIRoundLinearLayout.class);
    target.lin_c_in = Utils.findRequiredViewAsType(source, R.id.lin_c_in, "field 'lin_c_in'", QMUIRoundLinearLayout.class);
    target.ed_invoce_title = Utils.findRequiredViewAsType(source, R.id.ed_invoce_title, "field 'ed_invoce_title'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared before the views are nulled. A repeated call then
    // meets the null check and throws.
    ChangeInvoceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor assigned. Code that reaches these views after
    // unbind, such as a late presenter callback, gets a NullPointerException.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_invoce_title = null;
    target.tc_invoce_creditcode = null;
    target.tc_invoce_registeredaddress = null;
    target.tc_invoce_usermobile = null;
    target.tc_invoce_bankname = null;
    target.tc_invoce_bankaccount = null;
    target.tc_total = null;
    target.rc_invoce_goods = null;
    target.ed_note = null;
    target.ed_email = null;
    target.ed_address = null;
    target.ed_city = null;
    target.ed_mobile = null;
    target.ed_contacts = null;
    target.btn_sure = null;
    target.lin_p_in = null;
    target.lin_c_in = null;
    target.ed_invoce_title = null;
  }
}
