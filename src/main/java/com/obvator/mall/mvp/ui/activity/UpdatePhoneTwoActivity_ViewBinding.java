/*
 * Connects the @BindView fields of UpdatePhoneTwoActivity, including both edit fields, to views
 * under a given root, looking up each id and casting to the declared type. A missing or mismatched
 * view fails at bind time with the field named. unbind clears every field and the target
 * reference.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class UpdatePhoneTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private UpdatePhoneTwoActivity target;

  public UpdatePhoneTwoActivity_ViewBinding(UpdatePhoneTwoActivity target, View source) {
    this.target = target;

    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    // Both ClearEditText fields are required, so the layout must contain mobileEditText and
    // verificationCodeEditText.
    target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", ClearEditText.class);
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
    target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
    target.layout_sms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneTwoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_button = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.mobileEditText = null;
    target.verificationCodeEditText = null;
    target.btn_sms = null;
    target.layout_sms = null;
    target.layout_login = null;
  }
}
