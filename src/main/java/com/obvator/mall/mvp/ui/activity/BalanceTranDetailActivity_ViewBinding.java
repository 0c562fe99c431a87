/*
 * Fills the twenty view fields of BalanceTranDetailActivity from the inflated layout and clears
 * them again. The constructor looks up each field's id under the given root view with
 * Utils.findRequiredViewAsType, which throws if the view is missing or not of the requested class,
 * so the layout and the field types must agree. unbind nulls the same twenty fields and its own
 * activity reference; a second call throws IllegalStateException.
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

import com.obvator.mall.R;

public class BalanceTranDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private BalanceTranDetailActivity activity;

  public BalanceTranDetailActivity_ViewBinding(BalanceTranDetailActivity activity, View source) {
    this.activity = activity;
    // Each lookup names its field in the description string, so a failed lookup reports which
    // field could not be bound.
    activity.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    activity.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    activity.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
    activity.tv_trandno = Utils.findRequiredViewAsType(source, R.id.tv_trandno, "field 'tv_trandno'", AppCompatTextView.class);
    activity.tv_inout = Utils.findRequiredViewAsType(source, R.id.tv_inout, "field 'tv_inout'", AppCompatTextView.class);
    activity.tv_trandtime = Utils.findRequiredViewAsType(source, R.id.tv_trandtime, "field 'tv_trandtime'", AppCompatTextView.class);
    activity.tv_dowmcode = Utils.findRequiredViewAsType(source, R.id.tv_dowmcode, "field 'tv_dowmcode'", AppCompatTextView.class);
    activity.tv_receive_company = Utils.findRequiredViewAsType(source, R.id.tv_receive_company, "field 'tv_receive_company'", AppCompatTextView.class);
    activity.tv_receive_ac = Utils.findRequiredViewAsType(source, R.id.tv_receive_ac, "field 'tv_receive_ac'", AppCompatTextView.class);
    activity.tv_receive_mo = Utils.findRequiredViewAsType(source, R.id.tv_receive_mo, "field 'tv_receive_mo'", AppCompatTextView.class);
    activity.tv_pay_company = Utils.findRequiredViewAsType(source, R.id.tv_pay_company, "field 'tv_pay_company'", AppCompatTextView.class);
    activity.tv_pay_ac = Utils.findRequiredViewAsType(source, R.id.tv_pay_ac, "field 'tv_pay_ac'", AppCompatTextView.class);
    activity.tv_pay_mo = Utils.findRequiredViewAsType(source, R.id.tv_pay_mo, "field 'tv_pay_mo'", AppCompatTextView.class);
    activity.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", AppCompatTextView.class);
    activity.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
    activity.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", AppCompatTextView.class);
    // The product list, the receipt button and the download-code row are the views whose
    // visibility the activity toggles in showDetail.
    activity.rc_pro = Utils.findRequiredViewAsType(source, R.id.rc_pro, "field 'rc_pro'", RecyclerView.class);
    activity.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    activity.layout_down_code = Utils.findRequiredViewAsType(source, R.id.layout_down_code, "field 'layout_down_code'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is nulled before the views are cleared, so
    // a repeated call hits the null check and throws instead of clearing twice.
    BalanceTranDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling drops the activity's references to the view tree; the activity's code uses these
    // fields without null checks, so it must not touch them after this point.
    activity.img_toolbar_left = null;
    activity.tv_toolbar_title = null;
    activity.tv_money = null;
    activity.tv_status = null;
    activity.tv_trandno = null;
    activity.tv_inout = null;
    activity.tv_trandtime = null;
    activity.tv_dowmcode = null;
    activity.tv_receive_company = null;
    activity.tv_receive_ac = null;
    activity.tv_receive_mo = null;
    activity.tv_pay_company = null;
    activity.tv_pay_ac = null;
    activity.tv_pay_mo = null;
    activity.tv_tag = null;
    activity.tv_orderno = null;
    activity.tv_createtime = null;
    activity.rc_pro = null;
    activity.btn_sure = null;
    activity.layout_down_code = null;
  }
}
