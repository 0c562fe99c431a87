/*
 * Binds the refresh list view of an AllOrderInvoiceFragment by id at construction and clears that
 * field on unbind. The required-view lookup throws when the view is missing.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class AllOrderInvoiceFragment_ViewBinding implements Unbinder {
  private AllOrderInvoiceFragment target;

  public AllOrderInvoiceFragment_ViewBinding(AllOrderInvoiceFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllOrderInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw IllegalStateException.
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
