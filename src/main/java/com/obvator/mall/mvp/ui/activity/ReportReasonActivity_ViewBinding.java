/*
 * Connects ReportReasonActivity's five view fields to the views in the given root and clears them
 * again on unbind. Each view is fetched by id with a type check, and the quoted field name appears
 * in the error when a view is missing.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ReportReasonActivity_ViewBinding implements Unbinder {
  private ReportReasonActivity target;

  public ReportReasonActivity_ViewBinding(ReportReasonActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is of another type, so the activity
    // never holds a null or wrong-typed field after binding.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.rc_bank = Utils.findRequiredViewAsType(source, R.id.rc_bank, "field 'rc_bank'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportReasonActivity target = this.target;
    // Allows one unbind only. A repeated call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.rc_bank = null;
    target.rl_empty = null;
  }
}
