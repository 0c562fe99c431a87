/*
 * Binds AccountRecordHolder's five text views to their ids in the row and clears them again on
 * unbind, after which a second unbind is refused.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AccountRecordHolder_ViewBinding implements Unbinder {
  private AccountRecordHolder target;

  public AccountRecordHolder_ViewBinding(AccountRecordHolder target, View source) {
    this.target = target;

    // Each lookup throws naming the field if the id is absent from the layout or the view is not
    // an AppCompatTextView.
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AccountRecordHolder target = this.target;
    // target doubles as the bound flag: it is nulled next, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail = null;
    target.tv_money = null;
    target.tv_type = null;
    target.tv_status = null;
    target.tv_time = null;
  }
}
