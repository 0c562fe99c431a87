/*
 * Finds the five views UserNameActivity works with by id in the given source view and assigns them
 * to its fields, and unbind sets them to null again. Every lookup is required, so a layout that
 * lacks any of these ids, or holds a view of another type under one, makes the constructor throw.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UserNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call throws.
   */
  private UserNameActivity target;

  public UserNameActivity_ViewBinding(UserNameActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    // The view must be an AppCompatEditText, because the activity attaches its text watcher and
    // reads its text through this field.
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.ed_ll = null;
    target.tv_num = null;
  }
}
