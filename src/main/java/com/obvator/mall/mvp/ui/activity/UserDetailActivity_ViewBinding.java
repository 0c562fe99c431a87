/*
 * Connects the activity's view fields to the views of an inflated hierarchy and later releases
 * them. The constructor looks up each id in source and casts the result to the field's type;
 * lookup or type failures raise an error that names the field. unbind nulls the same sixteen
 * fields and drops the target, and it can run only once per binding.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  /**
   * Assignment order does not matter, but every id must be present in the hierarchy or the lookup
   * fails.
   */
  public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.layout_change = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layout_change'", LinearLayout.class);
    target.layout_name = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layout_name'", LinearLayout.class);
    target.layout_gener = Utils.findRequiredViewAsType(source, R.id.layout_gener, "field 'layout_gener'", LinearLayout.class);
    target.layout_bir = Utils.findRequiredViewAsType(source, R.id.layout_bir, "field 'layout_bir'", LinearLayout.class);
    target.layout_city = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layout_city'", LinearLayout.class);
    target.layout_ll = Utils.findRequiredViewAsType(source, R.id.layout_ll, "field 'layout_ll'", LinearLayout.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", QMUIRadiusImageView2.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", AppCompatTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", AppCompatTextView.class);
    target.tv_user_gener = Utils.findRequiredViewAsType(source, R.id.tv_user_gener, "field 'tv_user_gener'", AppCompatTextView.class);
    target.tv_user_bir = Utils.findRequiredViewAsType(source, R.id.tv_user_bir, "field 'tv_user_bir'", AppCompatTextView.class);
    target.tv_user_city = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tv_user_city'", AppCompatTextView.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding views after teardown.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.layout_user = null;
    target.layout_change = null;
    target.layout_name = null;
    target.layout_gener = null;
    target.layout_bir = null;
    target.layout_city = null;
    target.layout_ll = null;
    target.headerImageView = null;
    target.tv_user_id = null;
    target.tv_user_name = null;
    target.tv_user_gener = null;
    target.tv_user_bir = null;
    target.tv_user_city = null;
    target.ed_ll = null;
  }
}
