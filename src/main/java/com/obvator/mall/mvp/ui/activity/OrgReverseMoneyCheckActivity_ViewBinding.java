/*
 * Links the activity's view fields to the views in the inflated layout and clears those links on
 * unbind. The constructor looks up each id under source and casts it to the field's declared type.
 * Unbind may run only once per instance.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrgReverseMoneyCheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound and is set to null by unbind, which marks the binding as
   * cleared.
   */
  private OrgReverseMoneyCheckActivity target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if source lacks the id or the view has
   * another type, and the quoted field name goes into that error message.
   */
  public OrgReverseMoneyCheckActivity_ViewBinding(OrgReverseMoneyCheckActivity target,
      View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatEditText.class);
    target.tv_company_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_company_bank_num, "field 'tv_company_bank_num'", AppCompatEditText.class);
    target.tv_company_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_company_open_bank, "field 'tv_company_open_bank'", AppCompatTextView.class);
    target.tv_money_type = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tv_money_type'", AppCompatTextView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.btn_back_type = Utils.findRequiredViewAsType(source, R.id.btn_back_type, "field 'btn_back_type'", AppCompatButton.class);
    target.btn_check_type = Utils.findRequiredViewAsType(source, R.id.btn_check_type, "field 'btn_check_type'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OrgReverseMoneyCheckActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so a later use of any of
    // them fails at once.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.tv_company_name = null;
    target.tv_company_bank_num = null;
    target.tv_company_open_bank = null;
    target.tv_money_type = null;
    target.btn_button = null;
    target.btn_back_type = null;
    target.btn_check_type = null;
  }
}
