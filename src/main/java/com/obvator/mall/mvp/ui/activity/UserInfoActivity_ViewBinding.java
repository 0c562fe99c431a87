/*
 * Looks up the fourteen views that UserInfoActivity uses by layout id and stores each one in the
 * matching field of the activity. unbind later sets the same fields to null. Every lookup is
 * required: Utils.findRequiredViewAsType throws when the source view lacks an id or holds a view
 * of another type there, so the source must already contain the full layout. The binding keeps its
 * own reference to the activity, and that reference shows whether the binding is still active.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, so it also guards against a second unbind.
   */
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if this lookup fails.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", QMUIRadiusImageView2.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", AppCompatTextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", AppCompatTextView.class);
    target.tv_pay_word = Utils.findRequiredViewAsType(source, R.id.tv_pay_word, "field 'tv_pay_word'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", AppCompatTextView.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layout_email'", LinearLayout.class);
    target.layout_phone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layout_phone'", LinearLayout.class);
    target.layout_pay_word = Utils.findRequiredViewAsType(source, R.id.layout_pay_word, "field 'layout_pay_word'", LinearLayout.class);
    target.layout_change = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layout_change'", LinearLayout.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.layout_cancellation = Utils.findRequiredViewAsType(source, R.id.layout_cancellation, "field 'layout_cancellation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // After these assignments the activity no longer holds its views, and code that reads these
    // fields sees null.
    target.img_toolbar_left = null;
    target.headerImageView = null;
    target.userNameTextView = null;
    target.tv_view = null;
    target.tv_email = null;
    target.tv_pay_word = null;
    target.tv_phone = null;
    target.tv_real_name = null;
    target.layout_email = null;
    target.layout_phone = null;
    target.layout_pay_word = null;
    target.layout_change = null;
    target.layout_user = null;
    target.layout_cancellation = null;
  }
}
