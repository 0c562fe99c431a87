/*
 * Binds ReasonHolder's cityTextView to the view with the same id and releases it on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ReasonHolder_ViewBinding implements Unbinder {
  private ReasonHolder target;

  public ReasonHolder_ViewBinding(ReasonHolder target, View source) {
    this.target = target;

    // Binding fails, with the field named in the error, if the layout lacks cityTextView or that
    // view is not an AppCompatTextView.
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.cityTextView, "field 'cityTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReasonHolder target = this.target;
    // A second unbind throws IllegalStateException here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTextView = null;
  }
}
