/*
 * Fills the tv_brand field of a BrandHolder from its row view, and clears it on unbind so the
 * holder stops referencing that view.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class BrandHolder_ViewBinding implements Unbinder {
  private BrandHolder target;

  public BrandHolder_ViewBinding(BrandHolder target, View source) {
    this.target = target;

    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BrandHolder target = this.target;
    // Nulling target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_brand = null;
  }
}
