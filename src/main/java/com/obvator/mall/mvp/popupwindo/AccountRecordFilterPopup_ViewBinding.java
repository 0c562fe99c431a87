/*
 * Binds the views of an account record filter popup to the fields of an AccountRecordFilterPopup,
 * and releases them again. The constructor looks up each view by id in the given root view and
 * stores it on the target. unbind() then drops the target and sets each of those fields back to
 * null. The fields form groups: type options, status options, in/out options, a start and end
 * time, a min and max input, and clean and sure buttons. Construction comes first, and unbind()
 * works only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AccountRecordFilterPopup_ViewBinding implements Unbinder {
  /**
   * Holds the popup only between construction and unbind(). A null value afterwards marks the
   * binding as cleared.
   */
  private AccountRecordFilterPopup target;

  /**
   * source must be the inflated root that holds every listed id. Utils.findRequiredViewAsType
   * throws IllegalStateException, with the field name in its message, if a view is absent or of
   * another type. So a layout without, say, R.id.tv_type7 fails here rather than later with a null
   * field.
   */
  public AccountRecordFilterPopup_ViewBinding(AccountRecordFilterPopup target, View source) {
    this.target = target;

    target.tv_type_all = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tv_type_all'", AppCompatTextView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", AppCompatTextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", AppCompatTextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", AppCompatTextView.class);
    target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", AppCompatTextView.class);
    target.tv_type5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tv_type5'", AppCompatTextView.class);
    target.tv_type6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'tv_type6'", AppCompatTextView.class);
    target.tv_type7 = Utils.findRequiredViewAsType(source, R.id.tv_type7, "field 'tv_type7'", AppCompatTextView.class);
    target.tv_status_all = Utils.findRequiredViewAsType(source, R.id.tv_status_all, "field 'tv_status_all'", AppCompatTextView.class);
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", AppCompatTextView.class);
    target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", AppCompatTextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", AppCompatTextView.class);
    target.tv_status4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tv_status4'", AppCompatTextView.class);
    target.tv_inout_all = Utils.findRequiredViewAsType(source, R.id.tv_inout_all, "field 'tv_inout_all'", AppCompatTextView.class);
    target.tv_inout1 = Utils.findRequiredViewAsType(source, R.id.tv_inout1, "field 'tv_inout1'", AppCompatTextView.class);
    target.tv_inout2 = Utils.findRequiredViewAsType(source, R.id.tv_inout2, "field 'tv_inout2'", AppCompatTextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", AppCompatTextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", AppCompatTextView.class);
    // The two inputs are looked up as AppCompatEditText, unlike the text views above. A layout
    // that uses another class for ed_min or ed_max fails the type check.
    target.ed_min = Utils.findRequiredViewAsType(source, R.id.ed_min, "field 'ed_min'", AppCompatEditText.class);
    target.ed_max = Utils.findRequiredViewAsType(source, R.id.ed_max, "field 'ed_max'", AppCompatEditText.class);
    target.btn_clean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btn_clean'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method clear this.target before it touches the fields.
    AccountRecordFilterPopup target = this.target;
    // A second unbind() finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the popup drop its view references. Code that reads these fields
    // after unbind() gets null.
    target.tv_type_all = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.tv_type4 = null;
    target.tv_type5 = null;
    target.tv_type6 = null;
    target.tv_type7 = null;
    target.tv_status_all = null;
    target.tv_status1 = null;
    target.tv_status2 = null;
    target.tv_status3 = null;
    target.tv_status4 = null;
    target.tv_inout_all = null;
    target.tv_inout1 = null;
    target.tv_inout2 = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.ed_min = null;
    target.ed_max = null;
    target.btn_clean = null;
    target.btn_sure = null;
  }
}
