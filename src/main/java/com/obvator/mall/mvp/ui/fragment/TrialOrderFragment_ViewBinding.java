/*
 * Binds TrialOrderFragment's list view and clears it again. The constructor looks up
 * refresh_recycler_view in the given root and assigns it to the fragment; unbind nulls that field
 * and forgets the target.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class TrialOrderFragment_ViewBinding implements Unbinder {
  private TrialOrderFragment target;

  public TrialOrderFragment_ViewBinding(TrialOrderFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    TrialOrderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
