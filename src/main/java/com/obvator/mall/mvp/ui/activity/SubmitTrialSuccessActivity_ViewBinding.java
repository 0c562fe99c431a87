/*
 * Binds the two text views of SubmitTrialSuccessActivity from a root view and clears them on
 * unbind. A missing id or a wrong type makes binding throw, and a second unbind throws because the
 * target is already null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubmitTrialSuccessActivity_ViewBinding implements Unbinder {
  private SubmitTrialSuccessActivity target;

  public SubmitTrialSuccessActivity_ViewBinding(SubmitTrialSuccessActivity target, View source) {
    this.target = target;

    target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
    target.tv_order_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tv_order_detail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubmitTrialSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, both of the activity's fields read null.
    target.tv_to_main = null;
    target.tv_order_detail = null;
  }
}
