/*
 * Assigns the cityTextView field of a CityHolder from its row view and nulls it on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CityHolder_ViewBinding implements Unbinder {
  private CityHolder target;

  public CityHolder_ViewBinding(CityHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks cityTextView or if that view is not an AppCompatTextView.
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.cityTextView, "field 'cityTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CityHolder target = this.target;
    // Only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTextView = null;
  }
}
