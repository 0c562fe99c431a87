/*
 * Connects OrgLgMobileCheckActivity's view fields to the views of an inflated layout through
 * ButterKnife, then clears them again. The constructor looks up each id in source and assigns it
 * to the matching field, and unbind nulls the same fields and can run only once.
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

public class OrgLgMobileCheckActivity_ViewBinding implements Unbinder {
  private OrgLgMobileCheckActivity target;

  /**
   * Every lookup is required, so a missing id or a view of another class makes ButterKnife throw,
   * and the quoted field name appears in the error message.
   */
  public OrgLgMobileCheckActivity_ViewBinding(OrgLgMobileCheckActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    // ed_name and ed_idno are looked up as AppCompatTextView, while ed_mobile and ed_code are
    // AppCompatEditText, so the layout's view classes for these ids must match.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", AppCompatTextView.class);
    target.ed_idno = Utils.findRequiredViewAsType(source, R.id.ed_idno, "field 'ed_idno'", AppCompatTextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", AppCompatEditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", AppCompatEditText.class);
    target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OrgLgMobileCheckActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds references to these views.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.btn_button = null;
    target.ed_name = null;
    target.ed_idno = null;
    target.ed_mobile = null;
    target.ed_code = null;
    target.btn_sms = null;
  }
}
