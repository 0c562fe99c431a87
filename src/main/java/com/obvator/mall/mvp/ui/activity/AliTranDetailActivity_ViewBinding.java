/*
 * Connects AliTranDetailActivity's annotated view fields to views in the given source layout and
 * releases them in unbind. Each lookup checks both the id and the expected class. A layout that
 * lacks one of these ids, or uses another view type, therefore fails when the binding is
 * constructed rather than later, when the field is first used.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AliTranDetailActivity_ViewBinding implements Unbinder {
  private AliTranDetailActivity target;

  /**
   * Assigns all sixteen view fields of the activity. The order differs from the declaration order,
   * which is harmless because each lookup stands alone. The quoted field name is only used to
   * describe the field if its lookup fails.
   */
  public AliTranDetailActivity_ViewBinding(AliTranDetailActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
    target.tv_trandno = Utils.findRequiredViewAsType(source, R.id.tv_trandno, "field 'tv_trandno'", AppCompatTextView.class);
    target.tv_inout = Utils.findRequiredViewAsType(source, R.id.tv_inout, "field 'tv_inout'", AppCompatTextView.class);
    target.tv_trandtime = Utils.findRequiredViewAsType(source, R.id.tv_trandtime, "field 'tv_trandtime'", AppCompatTextView.class);
    target.tv_receive_company = Utils.findRequiredViewAsType(source, R.id.tv_receive_company, "field 'tv_receive_company'", AppCompatTextView.class);
    target.tv_receive_ac = Utils.findRequiredViewAsType(source, R.id.tv_receive_ac, "field 'tv_receive_ac'", AppCompatTextView.class);
    target.tv_receive_mo = Utils.findRequiredViewAsType(source, R.id.tv_receive_mo, "field 'tv_receive_mo'", AppCompatTextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", AppCompatTextView.class);
    target.rc_pro = Utils.findRequiredViewAsType(source, R.id.rc_pro, "field 'rc_pro'", RecyclerView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", AppCompatTextView.class);
    target.tv_pay_mo = Utils.findRequiredViewAsType(source, R.id.tv_pay_mo, "field 'tv_pay_mo'", AppCompatTextView.class);
    target.tv_pay_company = Utils.findRequiredViewAsType(source, R.id.tv_pay_company, "field 'tv_pay_company'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AliTranDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_money = null;
    target.tv_status = null;
    target.tv_trandno = null;
    target.tv_inout = null;
    target.tv_trandtime = null;
    target.tv_receive_company = null;
    target.tv_receive_ac = null;
    target.tv_receive_mo = null;
    target.tv_orderno = null;
    target.tv_createtime = null;
    target.rc_pro = null;
    target.tv_tag = null;
    target.tv_pay_mo = null;
    target.tv_pay_company = null;
  }
}
