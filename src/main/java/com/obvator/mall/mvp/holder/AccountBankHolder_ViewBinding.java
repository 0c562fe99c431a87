/*
 * Looks up each of AccountBankHolder's six views in the row by id and stores it in the matching
 * field, then on unbind clears them all and drops the holder. unbind may run only once; a second
 * call throws.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.obvator.mall.R;

public class AccountBankHolder_ViewBinding implements Unbinder {
  private AccountBankHolder target;

  /**
   * Each lookup throws with the quoted field name in its message if the id is missing or the view
   * has another type, so a layout change shows which field broke.
   */
  public AccountBankHolder_ViewBinding(AccountBankHolder target, View source) {
    this.target = target;

    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", AppCompatTextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", AppCompatTextView.class);
    target.tc_checking_tag = Utils.findRequiredViewAsType(source, R.id.tc_checking_tag, "field 'tc_checking_tag'", AppCompatTextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", SwipeHorizontalMenuLayout.class);
    target.tv_cart_delete = Utils.findRequiredViewAsType(source, R.id.tv_cart_delete, "field 'tv_cart_delete'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AccountBankHolder target = this.target;
    // target is nulled just below, so a repeated unbind lands here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_no = null;
    target.tc_checking_tag = null;
    target.menuLayout = null;
    target.tv_cart_delete = null;
  }
}
