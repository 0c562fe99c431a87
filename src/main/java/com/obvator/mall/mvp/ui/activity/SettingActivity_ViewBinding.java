/*
 * Connects SettingActivity's nine @BindView fields to views found by id in a source view, and
 * disconnects them later. The constructor assigns each field, while unbind drops the target
 * reference and sets every field to null, so a second unbind call throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each lookup throws if no view has that id or the view has the wrong type, and the error
   * message names the field.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.layout_clean_cache = Utils.findRequiredViewAsType(source, R.id.layout_clean_cache, "field 'layout_clean_cache'", LinearLayout.class);
    target.layout_suggestion = Utils.findRequiredViewAsType(source, R.id.layout_suggestion, "field 'layout_suggestion'", LinearLayout.class);
    target.layout_about_us = Utils.findRequiredViewAsType(source, R.id.layout_about_us, "field 'layout_about_us'", LinearLayout.class);
    target.layout_check_version = Utils.findRequiredViewAsType(source, R.id.layout_check_version, "field 'layout_check_version'", LinearLayout.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", AppCompatTextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", AppCompatTextView.class);
    target.btn_login_out = Utils.findRequiredViewAsType(source, R.id.btn_login_out, "field 'btn_login_out'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is already null after a first unbind, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference before it resets the fields, so the binding no longer
    // holds on to the activity.
    this.target = null;

    // Once these are null, the activity stops holding its views, and any listener that reads these
    // fields afterwards will get null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.layout_clean_cache = null;
    target.layout_suggestion = null;
    target.layout_about_us = null;
    target.layout_check_version = null;
    target.tv_cache = null;
    target.tv_version = null;
    target.btn_login_out = null;
  }
}
