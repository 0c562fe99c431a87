/*
 * Connects AfterSaleOrderFragment's list, search box and search button fields to views in its
 * layout, and clears them again through the Unbinder contract.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class AfterSaleOrderFragment_ViewBinding implements Unbinder {
  private AfterSaleOrderFragment target;

  /**
   * Each lookup throws when the id is missing or the view has another type, so the layout must
   * contain all three views.
   */
  public AfterSaleOrderFragment_ViewBinding(AfterSaleOrderFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
    target.searchOrderEditText = Utils.findRequiredViewAsType(source, R.id.search_order_edit_text, "field 'searchOrderEditText'", ClearEditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleOrderFragment target = this.target;
    // A second unbind is an error; the target is cleared first so any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.searchOrderEditText = null;
    target.tv_search = null;
  }
}
