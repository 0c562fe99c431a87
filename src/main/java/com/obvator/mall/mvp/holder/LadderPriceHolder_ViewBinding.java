/*
 * Fills and clears the tv_price and tv_spc fields of a LadderPriceHolder. The constructor finds
 * each by id in the item view, and unbind nulls both.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class LadderPriceHolder_ViewBinding implements Unbinder {
  private LadderPriceHolder target;

  public LadderPriceHolder_ViewBinding(LadderPriceHolder target, View source) {
    this.target = target;

    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.tv_spc = Utils.findRequiredViewAsType(source, R.id.tv_spc, "field 'tv_spc'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LadderPriceHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_spc = null;
  }
}
