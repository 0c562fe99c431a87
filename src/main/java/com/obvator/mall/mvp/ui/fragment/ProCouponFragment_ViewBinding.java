/*
 * Binds the fragment's refresh list to the required view with id refresh_recycler_view and clears
 * it on unbind. A second unbind throws, because the first drops the target before clearing the
 * field.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class ProCouponFragment_ViewBinding implements Unbinder {
  private ProCouponFragment target;

  public ProCouponFragment_ViewBinding(ProCouponFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
