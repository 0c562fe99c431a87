/*
 * View binding for CashOutTwoActivity: the constructor finds each required view under the root and
 * stores it in the activity's matching package-visible field, and unbind nulls those same fields.
 * Utils.findRequiredViewAsType fails when an id is missing or the view has another type, and the
 * quoted field name goes into its message. The binding keeps the activity in target, and target is
 * cleared by unbind.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class CashOutTwoActivity_ViewBinding implements Unbinder {
  private CashOutTwoActivity target;

  /**
   * The layout holding all these ids must be inflated under source before this runs; one missing
   * view makes construction fail.
   */
  public CashOutTwoActivity_ViewBinding(CashOutTwoActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", AppCompatTextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", AppCompatTextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", AppCompatTextView.class);
    target.tv_account_mobile = Utils.findRequiredViewAsType(source, R.id.tv_account_mobile, "field 'tv_account_mobile'", AppCompatTextView.class);
    // The code field is looked up as the custom ClearEditText type, so the layout must use that
    // class for this id.
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verification_code_edit_text, "field 'verificationCodeEditText'", ClearEditText.class);
    target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CashOutTwoActivity target = this.target;
    // Only the first unbind works; target is cleared before the fields, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the activity no longer holds the views once unbound.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_company = null;
    target.img_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_no = null;
    target.tv_money = null;
    target.tv_arrive_time = null;
    target.tv_account_mobile = null;
    target.verificationCodeEditText = null;
    target.btn_sms = null;
    target.btn_sure = null;
  }
}
