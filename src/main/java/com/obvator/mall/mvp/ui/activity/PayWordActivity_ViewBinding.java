/*
 * Assigns PayWordActivity's twelve bound views from a view tree and clears them again on unbind.
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the activity
 * layout must contain every id listed here.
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

public class PayWordActivity_ViewBinding implements Unbinder {
  private PayWordActivity target;

  /**
   * Runs when the activity binds its views, so every field is set before initView uses them.
   */
  public PayWordActivity_ViewBinding(PayWordActivity target, View source) {
    this.target = target;

    // Each lookup pairs one R.id with one field; the quoted field name goes into the exception
    // message if the view is missing.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_pw_title = Utils.findRequiredViewAsType(source, R.id.tv_pw_title, "field 'tv_pw_title'", AppCompatTextView.class);
    target.tv_pw_note = Utils.findRequiredViewAsType(source, R.id.tv_pw_note, "field 'tv_pw_note'", AppCompatTextView.class);
    target.tv_pw1 = Utils.findRequiredViewAsType(source, R.id.tv_pw1, "field 'tv_pw1'", AppCompatTextView.class);
    target.tv_pw2 = Utils.findRequiredViewAsType(source, R.id.tv_pw2, "field 'tv_pw2'", AppCompatTextView.class);
    target.tv_pw3 = Utils.findRequiredViewAsType(source, R.id.tv_pw3, "field 'tv_pw3'", AppCompatTextView.class);
    target.tv_pw4 = Utils.findRequiredViewAsType(source, R.id.tv_pw4, "field 'tv_pw4'", AppCompatTextView.class);
    target.tv_pw5 = Utils.findRequiredViewAsType(source, R.id.tv_pw5, "field 'tv_pw5'", AppCompatTextView.class);
    target.tv_pw6 = Utils.findRequiredViewAsType(source, R.id.tv_pw6, "field 'tv_pw6'", AppCompatTextView.class);
    // btn_sure and layout_pw are bound last; their order does not matter because each lookup is
    // independent.
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    target.layout_pw = Utils.findRequiredViewAsType(source, R.id.layout_pw, "field 'layout_pw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled before the views are cleared.
    PayWordActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no views after
    // unbind.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_pw_title = null;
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
