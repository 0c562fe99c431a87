/*
 * Fills and clears the two text-view fields of SubmitArgumentSuccessActivity from a root view. A
 * lookup throws if either id is missing or has the wrong type. unbind works only once and throws
 * on a repeat.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubmitArgumentSuccessActivity_ViewBinding implements Unbinder {
  private SubmitArgumentSuccessActivity target;

  public SubmitArgumentSuccessActivity_ViewBinding(SubmitArgumentSuccessActivity target,
      View source) {
    this.target = target;

    target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubmitArgumentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first marks this binding as spent.
    this.target = null;

    target.tv_to_main = null;
    target.tv_detail = null;
  }
}
