/*
 * Connects InvoceUpdateActivity's annotated view fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each id under the root view and casts it to the
 * field's type. unbind nulls the same fields, and it may run only once.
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

public class InvoceUpdateActivity_ViewBinding implements Unbinder {
  private InvoceUpdateActivity target;

  /**
   * Every lookup searches under source. A missing id or a view of another class throws, with the
   * quoted text naming the field.
   */
  public InvoceUpdateActivity_ViewBinding(InvoceUpdateActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", AppCompatEditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", AppCompatEditText.class);
    target.ed_city = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'ed_city'", AppCompatTextView.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", AppCompatEditText.class);
    target.ed_contacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'ed_contacts'", AppCompatEditText.class);
    target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatEditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // IllegalStateException.
    InvoceUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the click listeners set in initView would get null if they touched these fields.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.ed_email = null;
    target.ed_address = null;
    target.ed_city = null;
    target.ed_mobile = null;
    target.ed_contacts = null;
    target.ed_note = null;
    target.btn_sure = null;
  }
}
