/*
 * Binds seven OrgLgFaceCheckActivity view fields to views found under a source view, and clears
 * them again on unbind. Each lookup uses Utils.findRequiredViewAsType with the field's type.
 * unbind nulls the stored target and every bound field, and a second call throws
 * IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrgLgFaceCheckActivity_ViewBinding implements Unbinder {
  private OrgLgFaceCheckActivity target;

  public OrgLgFaceCheckActivity_ViewBinding(OrgLgFaceCheckActivity target, View source) {
    this.target = target;

    // The quoted field name labels the exception that findRequiredViewAsType throws for a missing
    // or mistyped view.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", AppCompatTextView.class);
    target.ed_idno = Utils.findRequiredViewAsType(source, R.id.ed_idno, "field 'ed_idno'", AppCompatTextView.class);
    target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agreeCheckBox, "field 'agreeCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    OrgLgFaceCheckActivity target = this.target;
    // Guards against a second unbind; target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.btn_button = null;
    target.ed_name = null;
    target.ed_idno = null;
    target.agreeCheckBox = null;
  }
}
