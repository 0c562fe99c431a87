/*
 * Binds the twenty-two views of MyAccountActivity's layout into its fields when constructed.
 * unbind sets every one of them to null and drops the activity reference. Each lookup throws if
 * its id is missing from the layout or the view is not the declared type, so the layout and the
 * field types in MyAccountActivity must agree. Construction must come before unbind, and unbind
 * runs only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

/**
 * Holds the activity between construction and unbind, and is null afterwards.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * source is the root view searched for each id. Every assignment writes straight into the
   * activity's package-visible fields.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message when a lookup fails.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.image_view_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.text_view_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.text_view_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_account_company = Utils.findRequiredViewAsType(source, R.id.text_view_account_company, "field 'tv_account_company'", AppCompatTextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.text_view_account, "field 'tv_account'", AppCompatTextView.class);
    target.img_eye = Utils.findRequiredViewAsType(source, R.id.image_view_eye, "field 'img_eye'", AppCompatImageView.class);
    target.tv_balance_detail = Utils.findRequiredViewAsType(source, R.id.text_view_balance_detail, "field 'tv_balance_detail'", AppCompatTextView.class);
    target.tv_trading_record = Utils.findRequiredViewAsType(source, R.id.text_view_transaction_record, "field 'tv_trading_record'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.text_view_account_amount, "field 'tv_money'", AppCompatTextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.text_view_recharge, "field 'tv_recharge'", AppCompatTextView.class);
    target.tv_withdrawal = Utils.findRequiredViewAsType(source, R.id.text_view_withdrawal, "field 'tv_withdrawal'", AppCompatTextView.class);
    target.tv_c_money = Utils.findRequiredViewAsType(source, R.id.text_view_useable_balance, "field 'tv_c_money'", AppCompatTextView.class);
    // tv_f_money uses the id tv_frozen_money while its neighbours use text_view_ ids, so the
    // layout must define this exact id.
    target.tv_f_money = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tv_f_money'", AppCompatTextView.class);
    target.tv_f_num = Utils.findRequiredViewAsType(source, R.id.text_view_frozen_num, "field 'tv_f_num'", AppCompatTextView.class);
    target.tv_add_bank_card = Utils.findRequiredViewAsType(source, R.id.text_view_account_bank, "field 'tv_add_bank_card'", AppCompatTextView.class);
    target.layout_bank_note = Utils.findRequiredViewAsType(source, R.id.layout_bank_placeholder, "field 'layout_bank_note'", LinearLayout.class);
    target.btn_add_bank = Utils.findRequiredViewAsType(source, R.id.button_add_bank_card, "field 'btn_add_bank'", AppCompatButton.class);
    target.rc_bank = Utils.findRequiredViewAsType(source, R.id.recycler_view_account_bank, "field 'rc_bank'", RecyclerView.class);
    target.ns_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'ns_view'", NestedScrollView.class);
    // view_status_bar is bound as an AppCompatTextView because the activity resizes it and fades
    // its background, so the layout element must be of that type.
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.view_status_bar, "field 'tv_view'", AppCompatTextView.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    // rl_title becomes layout_order_title, whose background the scroll listener fades.
    target.layout_order_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'layout_order_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null lets the views be released while the activity object lives
    // on. Any code that reads these fields after unbind gets null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_account_company = null;
    target.tv_account = null;
    target.img_eye = null;
    target.tv_balance_detail = null;
    target.tv_trading_record = null;
    target.tv_money = null;
    target.tv_recharge = null;
    target.tv_withdrawal = null;
    target.tv_c_money = null;
    target.tv_f_money = null;
    target.tv_f_num = null;
    target.tv_add_bank_card = null;
    target.layout_bank_note = null;
    target.btn_add_bank = null;
    target.rc_bank = null;
    target.ns_view = null;
    target.tv_view = null;
    target.layout_main = null;
    target.layout_order_title = null;
  }
}
