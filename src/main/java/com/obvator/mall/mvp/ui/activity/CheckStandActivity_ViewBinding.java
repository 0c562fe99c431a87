/*
 * Connects CheckStandActivity's view fields to the views of its layout. The constructor looks up
 * each view by id and writes it straight into the activity's package-visible fields, and unbind
 * later clears them all. The field set must match the activity's @BindView fields, so adding or
 * renaming one means changing both places.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;
import com.obvator.mall.widget.CountDownView;

/**
 * Holds the activity from construction until unbind. unbind is the only method that releases it.
 */
public class CheckStandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null marks the binding as cleared and makes a second unbind throw.
   */
  private CheckStandActivity target;

  /**
   * Each findRequiredViewAsType call fails at once if the id is absent from source or the view has
   * a different type. The description string names the field in that failure.
   */
  public CheckStandActivity_ViewBinding(CheckStandActivity target, View source) {
    this.target = target;

    // Binding order does not matter here because each lookup is independent. Every id below must
    // exist in the inflated layout.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", LinearLayout.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.tv_pay_account = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tv_pay_account'", AppCompatTextView.class);
    target.tv_zt_check = Utils.findRequiredViewAsType(source, R.id.tv_zt_check, "field 'tv_zt_check'", AppCompatTextView.class);
    target.tv_ali_check = Utils.findRequiredViewAsType(source, R.id.tv_ali_check, "field 'tv_ali_check'", AppCompatTextView.class);
    target.tv_wx_check = Utils.findRequiredViewAsType(source, R.id.tv_wx_check, "field 'tv_wx_check'", AppCompatTextView.class);
    target.layout_zt_pay = Utils.findRequiredViewAsType(source, R.id.layout_zt_pay, "field 'layout_zt_pay'", LinearLayout.class);
    target.tv_yl_check = Utils.findRequiredViewAsType(source, R.id.tv_yl_check, "field 'tv_yl_check'", AppCompatTextView.class);
    target.layout_yl_pay = Utils.findRequiredViewAsType(source, R.id.layout_yl_pay, "field 'layout_yl_pay'", LinearLayout.class);
    target.tv_wallet_check = Utils.findRequiredViewAsType(source, R.id.tv_wallet_check, "field 'tv_wallet_check'", AppCompatTextView.class);
    target.layout_wallet_pay = Utils.findRequiredViewAsType(source, R.id.layout_wallet_pay, "field 'layout_wallet_pay'", LinearLayout.class);
    target.layout_wx_pay = Utils.findRequiredViewAsType(source, R.id.layout_wx_pay, "field 'layout_wx_pay'", LinearLayout.class);
    target.layout_ali_pay = Utils.findRequiredViewAsType(source, R.id.layout_ali_pay, "field 'layout_ali_pay'", LinearLayout.class);
    target.layout_account_mobile = Utils.findRequiredViewAsType(source, R.id.layout_account_mobile, "field 'layout_account_mobile'", QMUIRoundLinearLayout.class);
    target.tv_account_mobile = Utils.findRequiredViewAsType(source, R.id.tv_account_mobile, "field 'tv_account_mobile'", AppCompatTextView.class);
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
    target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CheckStandActivity target = this.target;
    // A second call throws instead of silently clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    // Nulls every bound view so the activity no longer refers to views from this layout after
    // unbinding.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.actualPrice = null;
    target.actualPriceTextView = null;
    target.actualFenTextView = null;
    target.tv_notice = null;
    target.countDownView = null;
    target.btn_sure = null;
    target.tv_pay_account = null;
    target.tv_zt_check = null;
    target.tv_ali_check = null;
    target.tv_wx_check = null;
    target.layout_zt_pay = null;
    target.tv_yl_check = null;
    target.layout_yl_pay = null;
    target.tv_wallet_check = null;
    target.layout_wallet_pay = null;
    target.layout_wx_pay = null;
    target.layout_ali_pay = null;
    target.layout_account_mobile = null;
    target.tv_account_mobile = null;
    target.verificationCodeEditText = null;
    target.btn_sms = null;
  }
}
