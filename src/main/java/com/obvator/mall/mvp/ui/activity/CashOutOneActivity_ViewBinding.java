/*
 * View binding for CashOutOneActivity: the constructor looks up each required view under the given
 * root and assigns it to the activity's package-visible field, and unbind clears the same fields.
 * Utils.findRequiredViewAsType fails when an id is missing or has another type, and it uses the
 * quoted field name in its message.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CashOutOneActivity_ViewBinding implements Unbinder {
  private CashOutOneActivity target;

  /**
   * The layout must already be inflated under source, because every lookup here is required.
   */
  public CashOutOneActivity_ViewBinding(CashOutOneActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_f_money = Utils.findRequiredViewAsType(source, R.id.tv_f_money, "field 'tv_f_money'", AppCompatTextView.class);
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'ed_money'", AppCompatEditText.class);
    target.btn_all = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btn_all'", AppCompatTextView.class);
    target.rc_bank = Utils.findRequiredViewAsType(source, R.id.rc_bank, "field 'rc_bank'", RecyclerView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CashOutOneActivity target = this.target;
    // unbind works once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_money = null;
    target.tv_f_money = null;
    target.ed_money = null;
    target.btn_all = null;
    target.rc_bank = null;
    target.btn_sure = null;
  }
}
