/*
 * Binds a UserTrialOrderTitleHolder's shop name view and product RecyclerView by resource id from
 * a row view; unbind nulls both fields and the holder reference.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UserTrialOrderTitleHolder_ViewBinding implements Unbinder {
  private UserTrialOrderTitleHolder target;

  public UserTrialOrderTitleHolder_ViewBinding(UserTrialOrderTitleHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id, naming the field.
    target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", AppCompatTextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserTrialOrderTitleHolder target = this.target;
    // Only one unbind is allowed: afterwards target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTextView = null;
    target.productRecyclerView = null;
  }
}
