/*
 * Binds the views of an inflated layout to the fields of CompanyArgumentActivity and later
 * releases them. The constructor looks up each view by resource id inside the source view with
 * Butterknife's Utils.findRequiredViewAsType and stores it straight into the matching field of the
 * activity. unbind sets the same fields back to null and clears the stored activity, so one
 * construction is followed by at most one unbind. A second unbind throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

/**
 * Fields are assigned directly on the activity, so every bound field there must stay visible to
 * this class in the same package and keep the view type used in its lookup.
 */
public class CompanyArgumentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  private CompanyArgumentActivity target;

  /**
   * source is the root view searched for every id; a missing view, or one of another type, makes
   * the lookup fail here, so the layout must contain all of these ids.
   */
  public CompanyArgumentActivity_ViewBinding(CompanyArgumentActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error Butterknife raises when the view cannot be
    // found, so it should match the field it is written to.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.layout_empty_agurment = Utils.findRequiredViewAsType(source, R.id.layout_empty_agurment, "field 'layout_empty_agurment'", LinearLayout.class);
    target.layout_argument_wait = Utils.findRequiredViewAsType(source, R.id.layout_argument_wait, "field 'layout_argument_wait'", LinearLayout.class);
    target.layout_argument_error = Utils.findRequiredViewAsType(source, R.id.layout_argument_error, "field 'layout_argument_error'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", AppCompatTextView.class);
    target.img_card_face = Utils.findRequiredViewAsType(source, R.id.img_card_face, "field 'img_card_face'", ImageView.class);
    target.img_card_back = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'img_card_back'", ImageView.class);
    target.img_card_hand = Utils.findRequiredViewAsType(source, R.id.img_card_hand, "field 'img_card_hand'", ImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatTextView.class);
    target.tv_company_legal = Utils.findRequiredViewAsType(source, R.id.tv_company_legal, "field 'tv_company_legal'", AppCompatTextView.class);
    target.tv_company_start_time = Utils.findRequiredViewAsType(source, R.id.tv_company_start_time, "field 'tv_company_start_time'", AppCompatTextView.class);
    target.tv_company_end_time = Utils.findRequiredViewAsType(source, R.id.tv_company_end_time, "field 'tv_company_end_time'", AppCompatTextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", AppCompatTextView.class);
    target.tv_company_mobile = Utils.findRequiredViewAsType(source, R.id.tv_company_mobile, "field 'tv_company_mobile'", AppCompatTextView.class);
    target.tv_company_bank = Utils.findRequiredViewAsType(source, R.id.tv_company_bank, "field 'tv_company_bank'", AppCompatTextView.class);
    target.tv_company_banknum = Utils.findRequiredViewAsType(source, R.id.tv_company_banknum, "field 'tv_company_banknum'", AppCompatTextView.class);
    target.tv_company_num = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tv_company_num'", AppCompatTextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", AppCompatTextView.class);
    target.img_license = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'img_license'", ImageView.class);
    target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", AppCompatButton.class);
    target.btn_consummate = Utils.findRequiredViewAsType(source, R.id.btn_consummate, "field 'btn_consummate'", AppCompatButton.class);
    target.sc_info = Utils.findRequiredViewAsType(source, R.id.sc_info, "field 'sc_info'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The activity is kept in a local so its fields can still be cleared after the stored
    // reference is dropped.
    CompanyArgumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the guard above.
    this.target = null;

    // Nulling each field releases the views, so the activity must not touch them after unbind.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.layout_empty_agurment = null;
    target.layout_argument_wait = null;
    target.layout_argument_error = null;
    target.tv_name = null;
    target.tv_position = null;
    target.img_card_face = null;
    target.img_card_back = null;
    target.img_card_hand = null;
    target.tv_company_name = null;
    target.tv_company_legal = null;
    target.tv_company_start_time = null;
    target.tv_company_end_time = null;
    target.tv_company_address = null;
    target.tv_company_mobile = null;
    target.tv_company_bank = null;
    target.tv_company_banknum = null;
    target.tv_company_num = null;
    target.tv_reason = null;
    target.img_license = null;
    target.btn_change = null;
    target.btn_consummate = null;
    target.sc_info = null;
  }
}
