/*
 * Connects the activity's @BindView fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id under the given source view and stores the cast view in
 * the matching field of the target. unbind clears those same fields and drops the target
 * reference, and it may run only once per binding.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class OrgMoneyReverseCheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private OrgMoneyReverseCheckActivity target;

  public OrgMoneyReverseCheckActivity_ViewBinding(OrgMoneyReverseCheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing from source or the view has another type.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_look_auth_file = Utils.findRequiredViewAsType(source, R.id.tv_look_auth_file, "field 'tv_look_auth_file'", AppCompatTextView.class);
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
    target.btn_email = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btn_email'", AppCompatButton.class);
    target.img_auth_file = Utils.findRequiredViewAsType(source, R.id.img_auth_file, "field 'img_auth_file'", QMUIRadiusImageView2.class);
    target.img_auth_file_btn = Utils.findRequiredViewAsType(source, R.id.img_auth_file_btn, "field 'img_auth_file_btn'", QMUIRadiusImageView2.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatTextView.class);
    target.tv_company_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_company_bank_num, "field 'tv_company_bank_num'", AppCompatTextView.class);
    target.tv_company_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_company_open_bank, "field 'tv_company_open_bank'", AppCompatTextView.class);
    target.tv_money_type = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tv_money_type'", AppCompatTextView.class);
    target.tv_momey = Utils.findRequiredViewAsType(source, R.id.tv_momey, "field 'tv_momey'", AppCompatTextView.class);
    target.tv_change_ac = Utils.findRequiredViewAsType(source, R.id.tv_change_ac, "field 'tv_change_ac'", AppCompatTextView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.btn_send_money = Utils.findRequiredViewAsType(source, R.id.btn_send_money, "field 'btn_send_money'", AppCompatButton.class);
    target.btn_back_mine = Utils.findRequiredViewAsType(source, R.id.btn_back_mine, "field 'btn_back_mine'", AppCompatButton.class);
    target.btn_check_type = Utils.findRequiredViewAsType(source, R.id.btn_check_type, "field 'btn_check_type'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OrgMoneyReverseCheckActivity target = this.target;
    // Enforces a single unbind: a second call throws instead of clearing fields that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference first, so this binding no longer keeps the activity reachable.
    this.target = null;

    // Every field assigned in the constructor must be nulled here as well, or the activity keeps
    // references to views it no longer owns.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_look_auth_file = null;
    target.verificationCodeEditText = null;
    target.btn_email = null;
    target.img_auth_file = null;
    target.img_auth_file_btn = null;
    target.tv_company_name = null;
    target.tv_company_bank_num = null;
    target.tv_company_open_bank = null;
    target.tv_money_type = null;
    target.tv_momey = null;
    target.tv_change_ac = null;
    target.btn_button = null;
    target.btn_send_money = null;
    target.btn_back_mine = null;
    target.btn_check_type = null;
  }
}
