/*
 * Looks up the seven views that SubmitBackLgActivity needs inside a root view, assigns them to its
 * fields, and clears them on unbind. Every lookup is required, so a missing id or a view of
 * another class makes binding throw with the field name in the message. unbind clears the stored
 * target first and throws if called again.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubmitBackLgActivity_ViewBinding implements Unbinder {
  private SubmitBackLgActivity target;

  /**
   * The classes here must match the layout: ed_ll must be an AppCompatEditText, layout_reason and
   * layout_ll LinearLayouts, and btn_next an AppCompatButton.
   */
  public SubmitBackLgActivity_ViewBinding(SubmitBackLgActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
    target.layout_reason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layout_reason'", LinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", AppCompatTextView.class);
    target.layout_ll = Utils.findRequiredViewAsType(source, R.id.layout_ll, "field 'layout_ll'", LinearLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SubmitBackLgActivity target = this.target;
    // A second unbind finds the target already null and throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.ed_ll = null;
    target.layout_reason = null;
    target.tv_reason = null;
    target.layout_ll = null;
    target.btn_next = null;
  }
}
