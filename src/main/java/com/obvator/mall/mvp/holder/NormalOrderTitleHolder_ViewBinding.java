/*
 * Binds the shop title text view and the product list of a NormalOrderTitleHolder to views found
 * by id in the item layout, and clears those fields again on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class NormalOrderTitleHolder_ViewBinding implements Unbinder {
  private NormalOrderTitleHolder target;

  public NormalOrderTitleHolder_ViewBinding(NormalOrderTitleHolder target, View source) {
    this.target = target;

    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NormalOrderTitleHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTextView = null;
    target.productRecyclerView = null;
  }
}
