/*
 * Binds AfterOrderHolder's tag text, shop text and product RecyclerView to their ids and nulls
 * them again on unbind, which may be called only once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterOrderHolder_ViewBinding implements Unbinder {
  private AfterOrderHolder target;

  public AfterOrderHolder_ViewBinding(AfterOrderHolder target, View source) {
    this.target = target;

    // These run inside ButterKnife.bind, before the holder constructor sets up the product list,
    // which needs productRecyclerView to be found here.
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", AppCompatTextView.class);
    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterOrderHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTextView = null;
    target.shopTextView = null;
    target.productRecyclerView = null;
  }
}
