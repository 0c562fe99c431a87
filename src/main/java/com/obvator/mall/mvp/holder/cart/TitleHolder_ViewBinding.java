/*
 * Assigns TitleHolder's shop name view and nested RecyclerView from the item view, throwing if
 * either id is missing or has another type; unbind nulls both fields and the holder reference.
 */
package com.obvator.mall.mvp.holder.cart;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TitleHolder_ViewBinding implements Unbinder {
  private TitleHolder target;

  public TitleHolder_ViewBinding(TitleHolder target, View source) {
    this.target = target;

    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TitleHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTextView = null;
    target.productRecyclerView = null;
  }
}
