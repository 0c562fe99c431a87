/*
 * Connects PaymentCodeActivity's view fields to its layout: the constructor finds each view by id
 * under the given root and assigns it, with its expected type, to the matching field, and unbind
 * sets those fields to null and clears the target.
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

public class PaymentCodeActivity_ViewBinding implements Unbinder {
  private PaymentCodeActivity target;

  /**
   * Every lookup is required, so a missing view or a view of another type fails here instead of
   * leaving a null field; the description string names the field in that error.
   */
  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_pw_title = Utils.findRequiredViewAsType(source, R.id.tv_pw_title, "field 'tv_pw_title'", AppCompatTextView.class);
    target.tv_pw_forget = Utils.findRequiredViewAsType(source, R.id.tv_pw_forget, "field 'tv_pw_forget'", AppCompatTextView.class);
    target.tv_pw_note = Utils.findRequiredViewAsType(source, R.id.tv_pw_note, "field 'tv_pw_note'", AppCompatTextView.class);
    target.tv_pw1 = Utils.findRequiredViewAsType(source, R.id.tv_pw1, "field 'tv_pw1'", AppCompatTextView.class);
    target.tv_pw2 = Utils.findRequiredViewAsType(source, R.id.tv_pw2, "field 'tv_pw2'", AppCompatTextView.class);
    target.tv_pw3 = Utils.findRequiredViewAsType(source, R.id.tv_pw3, "field 'tv_pw3'", AppCompatTextView.class);
    target.tv_pw4 = Utils.findRequiredViewAsType(source, R.id.tv_pw4, "field 'tv_pw4'", AppCompatTextView.class);
    target.tv_pw5 = Utils.findRequiredViewAsType(source, R.id.tv_pw5, "field 'tv_pw5'", AppCompatTextView.class);
    target.tv_pw6 = Utils.findRequiredViewAsType(source, R.id.tv_pw6, "field 'tv_pw6'", AppCompatTextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.layout_pw = Utils.findRequiredViewAsType(source, R.id.layout_pw, "field 'layout_pw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the activity no longer holds its views after unbind.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_pw_title = null;
    target.tv_pw_forget = null;
    target.tv_pw_note = null;
    target.tv_pw1 = null;
    target.tv_pw2 = null;
    target.tv_pw3 = null;
    target.tv_pw4 = null;
    target.tv_pw5 = null;
    target.tv_pw6 = null;
    target.btn_sure = null;
    target.layout_pw = null;
  }
}
