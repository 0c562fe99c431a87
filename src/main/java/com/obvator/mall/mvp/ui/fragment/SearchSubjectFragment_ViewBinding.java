/*
 * Connects SearchSubjectFragment's result list field to the rv_list view when constructed, and
 * clears that field again on unbind.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class SearchSubjectFragment_ViewBinding implements Unbinder {
  private SearchSubjectFragment target;

  @UiThread
  public SearchSubjectFragment_ViewBinding(SearchSubjectFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_list view or that view is not a RefreshRecyclerView.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSubjectFragment target = this.target;
    // Unbind works only once: target is nulled first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
