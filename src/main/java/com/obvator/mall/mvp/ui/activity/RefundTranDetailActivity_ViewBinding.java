/*
 * Binds the activity's view fields to the views in its inflated layout and clears them again. The
 * constructor looks up each id in the given source view, checks it against the field's type and
 * assigns it to the target. It keeps the target so that unbind can later set every one of those
 * fields back to null. unbind works once per instance, and a second call throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class RefundTranDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private RefundTranDetailActivity target;

  /**
   * source is the root view searched for the ids. Every lookup is required, so construction stops
   * with an exception at the first view that is absent or of another type, and the fields after it
   * stay unassigned.
   */
  public RefundTranDetailActivity_ViewBinding(RefundTranDetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the lookup fails, for
    // example field 'img_toolbar_left' if that id is missing from the layout.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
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
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", AppCompatTextView.class);
    target.tv_cr_tag = Utils.findRequiredViewAsType(source, R.id.tv_cr_tag, "field 'tv_cr_tag'", AppCompatTextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", AppCompatTextView.class);
    target.rc_pro = Utils.findRequiredViewAsType(source, R.id.rc_pro, "field 'rc_pro'", RecyclerView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.layout_code = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    target.layout_p = Utils.findRequiredViewAsType(source, R.id.layout_p, "field 'layout_p'", LinearLayout.class);
    target.layout_r = Utils.findRequiredViewAsType(source, R.id.layout_r, "field 'layout_r'", LinearLayout.class);
    target.layout_receive = Utils.findRequiredViewAsType(source, R.id.layout_receive, "field 'layout_receive'", QMUIRoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundTranDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops holding the
    // activity. The clearing below goes through the local copy.
    this.target = null;

    // After these assignments the activity no longer references any of the bound views, and
    // reading one of these fields afterwards gives null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_title = null;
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
    target.tv_orderno = null;
    target.tv_createtime = null;
    target.tv_cr_tag = null;
    target.tv_tag = null;
    target.rc_pro = null;
    target.btn_sure = null;
    target.layout_code = null;
    target.layout_p = null;
    target.layout_r = null;
    target.layout_receive = null;
  }
}
