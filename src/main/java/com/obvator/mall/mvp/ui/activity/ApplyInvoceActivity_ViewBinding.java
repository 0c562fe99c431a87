/*
 * Binds the activity's views. The constructor looks up each view by its ID under the given root
 * and stores it in the matching field, and unbind later clears those fields.
 * findRequiredViewAsType fails when a view is missing or of another type, and the field
 * description names the field in that error. The target reference is held between the two calls
 * and released by unbind, which works only once.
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

public class ApplyInvoceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means that the bindings are already cleared.
   */
  private ApplyInvoceActivity target;

  /**
   * Each of the twenty BindView fields of the activity gets one lookup here and one reset in
   * unbind, so a view added there needs a line in both places.
   */
  public ApplyInvoceActivity_ViewBinding(ApplyInvoceActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.lin_p_in = Utils.findRequiredViewAsType(source, R.id.lin_p_in, "field 'lin_p_in'", QMUIRoundLinearLayout.class);
    target.lin_c_in = Utils.findRequiredViewAsType(source, R.id.lin_c_in, "field 'lin_c_in'", QMUIRoundLinearLayout.class);
    target.tc_total = Utils.findRequiredViewAsType(source, R.id.tc_total, "field 'tc_total'", AppCompatTextView.class);
    target.tv_invoce_title = Utils.findRequiredViewAsType(source, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
    target.tc_invoce_creditcode = Utils.findRequiredViewAsType(source, R.id.tc_invoce_creditcode, "field 'tc_invoce_creditcode'", AppCompatTextView.class);
    target.tc_invoce_registeredaddress = Utils.findRequiredViewAsType(source, R.id.tc_invoce_registeredaddress, "field 'tc_invoce_registeredaddress'", AppCompatTextView.class);
    target.tc_invoce_usermobile = Utils.findRequiredViewAsType(source, R.id.tc_invoce_usermobile, "field 'tc_invoce_usermobile'", AppCompatTextView.class);
    target.tc_invoce_bankname = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankname, "field 'tc_invoce_bankname'", AppCompatTextView.class);
    target.tc_invoce_bankaccount = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankaccount, "field 'tc_invoce_bankaccount'", AppCompatTextView.class);
    target.rc_invoce_goods = Utils.findRequiredViewAsType(source, R.id.rc_invoce_goods, "field 'rc_invoce_goods'", RecyclerView.class);
    target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatEditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", AppCompatEditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", AppCompatEditText.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", AppCompatTextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", AppCompatEditText.class);
    target.ed_contacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'ed_contacts'", AppCompatEditText.class);
    target.ed_invoce_title = Utils.findRequiredViewAsType(source, R.id.ed_invoce_title, "field 'ed_invoce_title'", AppCompatEditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied first so that this.target can be nulled before the fields are cleared;
    // a second call finds null and throws.
    ApplyInvoceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the activity's views be collected after unbinding, and later
    // reads of these fields see null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.lin_p_in = null;
    target.lin_c_in = null;
    target.tc_total = null;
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
    target.ed_invoce_title = null;
    target.btn_sure = null;
  }
}
