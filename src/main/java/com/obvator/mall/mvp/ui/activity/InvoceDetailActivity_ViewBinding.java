/*
 * Connects InvoceDetailActivity's annotated view fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each id under the given root view and assigns it to
 * the matching field. unbind sets the same fields back to null. It may be called only once per
 * binding, because the target reference is cleared on the first call.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class InvoceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity so unbind can reach its fields. It is null once unbind has run.
   */
  private InvoceDetailActivity target;

  /**
   * source is the root view that every id is searched under. Every field is assigned before the
   * constructor returns.
   */
  public InvoceDetailActivity_ViewBinding(InvoceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // class. The quoted text names the field in that error, so a layout missing, for example,
    // lin_p fails here rather than later.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tc_total = Utils.findRequiredViewAsType(source, R.id.tc_total, "field 'tc_total'", AppCompatTextView.class);
    target.tv_invoce_title = Utils.findRequiredViewAsType(source, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
    target.tc_invoce_creditcode = Utils.findRequiredViewAsType(source, R.id.tc_invoce_creditcode, "field 'tc_invoce_creditcode'", AppCompatTextView.class);
    target.tc_invoce_registeredaddress = Utils.findRequiredViewAsType(source, R.id.tc_invoce_registeredaddress, "field 'tc_invoce_registeredaddress'", AppCompatTextView.class);
    target.tc_invoce_usermobile = Utils.findRequiredViewAsType(source, R.id.tc_invoce_usermobile, "field 'tc_invoce_usermobile'", AppCompatTextView.class);
    target.tc_invoce_bankname = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankname, "field 'tc_invoce_bankname'", AppCompatTextView.class);
    target.tc_invoce_bankaccount = Utils.findRequiredViewAsType(source, R.id.tc_invoce_bankaccount, "field 'tc_invoce_bankaccount'", AppCompatTextView.class);
    target.rc_invoce_goods = Utils.findRequiredViewAsType(source, R.id.rc_invoce_goods, "field 'rc_invoce_goods'", RecyclerView.class);
    target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatTextView.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", AppCompatTextView.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", AppCompatTextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", AppCompatTextView.class);
    target.ed_contacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'ed_contacts'", AppCompatTextView.class);
    target.tv_invoce_type = Utils.findRequiredViewAsType(source, R.id.tv_invoce_type, "field 'tv_invoce_type'", AppCompatTextView.class);
    target.lin_p = Utils.findRequiredViewAsType(source, R.id.lin_p, "field 'lin_p'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local, then the field is cleared before the views are released.
    // A second call sees null and throws IllegalStateException.
    InvoceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the layout be collected even while the activity object
    // lives on. Any code that touches these fields afterwards gets null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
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
    target.ed_mobile = null;
    target.ed_contacts = null;
    target.tv_invoce_type = null;
    target.lin_p = null;
  }
}
