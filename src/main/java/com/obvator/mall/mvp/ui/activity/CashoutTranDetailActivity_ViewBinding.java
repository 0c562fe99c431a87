/*
 * Wires the view fields of a CashoutTranDetailActivity to widgets in an inflated layout, then lets
 * them go again. The constructor looks up each resource id under source and stores the widget in
 * the matching field on target. unbind clears the same fields and the held target. The two calls
 * must run in that order: construct once, then unbind once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CashoutTranDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null. That null is how a second unbind is detected.
   */
  private CashoutTranDetailActivity target;

  /**
   * Each findRequiredViewAsType call throws if the id is not found under source, or if the view is
   * not of the given class. The quoted field string names the field in that error.
   */
  public CashoutTranDetailActivity_ViewBinding(CashoutTranDetailActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
    target.tv_trandno = Utils.findRequiredViewAsType(source, R.id.tv_trandno, "field 'tv_trandno'", AppCompatTextView.class);
    target.tv_inout = Utils.findRequiredViewAsType(source, R.id.tv_inout, "field 'tv_inout'", AppCompatTextView.class);
    target.tv_trandtime = Utils.findRequiredViewAsType(source, R.id.tv_trandtime, "field 'tv_trandtime'", AppCompatTextView.class);
    target.tv_dowmcode = Utils.findRequiredViewAsType(source, R.id.tv_dowmcode, "field 'tv_dowmcode'", AppCompatTextView.class);
    target.tv_receive_company = Utils.findRequiredViewAsType(source, R.id.tv_receive_company, "field 'tv_receive_company'", AppCompatTextView.class);
    target.tv_receive_ac = Utils.findRequiredViewAsType(source, R.id.tv_receive_ac, "field 'tv_receive_ac'", AppCompatTextView.class);
    target.tv_receive_mo = Utils.findRequiredViewAsType(source, R.id.tv_receive_mo, "field 'tv_receive_mo'", AppCompatTextView.class);
    target.tv_pay_company = Utils.findRequiredViewAsType(source, R.id.tv_pay_company, "field 'tv_pay_company'", AppCompatTextView.class);
    target.tv_pay_ac = Utils.findRequiredViewAsType(source, R.id.tv_pay_ac, "field 'tv_pay_ac'", AppCompatTextView.class);
    target.tv_pay_mo = Utils.findRequiredViewAsType(source, R.id.tv_pay_mo, "field 'tv_pay_mo'", AppCompatTextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", AppCompatTextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.layout_down_code = Utils.findRequiredViewAsType(source, R.id.layout_down_code, "field 'layout_down_code'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before the views are nulled. A repeated call
    // then fails the null check and throws instead of passing silently.
    CashoutTranDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor filled, so the activity stops referring to these
    // widgets. Any later use of them on target throws NullPointerException.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_money = null;
    target.tv_status = null;
    target.tv_trandno = null;
    target.tv_inout = null;
    target.tv_trandtime = null;
    target.tv_dowmcode = null;
    target.tv_receive_company = null;
    target.tv_receive_ac = null;
    target.tv_receive_mo = null;
    target.tv_pay_company = null;
    target.tv_pay_ac = null;
    target.tv_pay_mo = null;
    target.tv_createtime = null;
    target.btn_sure = null;
    target.layout_down_code = null;
  }
}
