/*
 * Connects the cancellation screen's seven views to fields of CancellationActivity and later
 * releases them, following Butter Knife's Unbinder contract. The constructor fills every field
 * from the given root view, and unbind clears them again; unbind must come after construction and
 * may run only once.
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

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * Looks up each id under source and casts it to the field's type; a missing view or a wrong type
   * throws an exception that names the field, so the layout must contain all seven ids.
   */
  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.btn_cancellation = Utils.findRequiredViewAsType(source, R.id.btn_cancellation, "field 'btn_cancellation'", AppCompatButton.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", AppCompatTextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.btn_cancellation = null;
    target.ed_ll = null;
    target.tv_num = null;
    target.tv_server = null;
    target.tv_account = null;
  }
}
