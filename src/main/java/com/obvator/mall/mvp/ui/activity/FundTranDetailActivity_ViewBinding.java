/*
 * Binds and releases the nine view fields of FundTranDetailActivity. The constructor finds each id
 * under source and assigns it directly to the activity's field, failing with an exception if a
 * view is missing or has a different type. unbind forgets the target first, so a repeated call
 * throws, and then nulls every field so the activity no longer holds the views.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class FundTranDetailActivity_ViewBinding implements Unbinder {
  private FundTranDetailActivity target;

  public FundTranDetailActivity_ViewBinding(FundTranDetailActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so the order of these assignments does not change
    // the result.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", AppCompatTextView.class);
    target.tv_inout = Utils.findRequiredViewAsType(source, R.id.tv_inout, "field 'tv_inout'", AppCompatTextView.class);
    target.tv_trandno = Utils.findRequiredViewAsType(source, R.id.tv_trandno, "field 'tv_trandno'", AppCompatTextView.class);
    target.tv_trandtime = Utils.findRequiredViewAsType(source, R.id.tv_trandtime, "field 'tv_trandtime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FundTranDetailActivity target = this.target;
    // Guards against a second unbind: once target has been set to null, any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_type = null;
    target.tv_paytype = null;
    target.tv_money = null;
    target.tv_pay_name = null;
    target.tv_inout = null;
    target.tv_trandno = null;
    target.tv_trandtime = null;
  }
}
