/*
 * Binds the three text views of AfterSuccessActivity from the inflated layout into the activity's
 * fields, and clears them again. The constructor looks each view up by id and class and fails if
 * one is missing or of another type. unbind nulls those fields and may be called only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterSuccessActivity_ViewBinding implements Unbinder {
  private AfterSuccessActivity target;

  public AfterSuccessActivity_ViewBinding(AfterSuccessActivity target, View source) {
    this.target = target;

    target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AfterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_main = null;
    target.tv_detail = null;
    target.tv_notes = null;
  }
}
