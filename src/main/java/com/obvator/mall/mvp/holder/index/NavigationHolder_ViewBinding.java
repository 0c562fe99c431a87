/*
 * Finds tv_trial, tv_subject and tv_vr in a source view and assigns them to a NavigationHolder;
 * unbind nulls all three and its own target.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class NavigationHolder_ViewBinding implements Unbinder {
  private NavigationHolder target;

  public NavigationHolder_ViewBinding(NavigationHolder target, View source) {
    this.target = target;

    // The order of these lookups has no effect, since each one reads only the source view and its
    // own id.
    target.tv_trial = Utils.findRequiredViewAsType(source, R.id.tv_trial, "field 'tv_trial'", AppCompatTextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", AppCompatTextView.class);
    target.tv_vr = Utils.findRequiredViewAsType(source, R.id.tv_vr, "field 'tv_vr'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NavigationHolder target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trial = null;
    target.tv_subject = null;
    target.tv_vr = null;
  }
}
