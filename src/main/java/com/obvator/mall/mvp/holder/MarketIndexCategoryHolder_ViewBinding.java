/*
 * Binds the icon and caption views of a MarketIndexCategoryHolder by id and nulls them again on
 * unbind. A second unbind throws.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class MarketIndexCategoryHolder_ViewBinding implements Unbinder {
  private MarketIndexCategoryHolder target;

  public MarketIndexCategoryHolder_ViewBinding(MarketIndexCategoryHolder target, View source) {
    this.target = target;

    // Fails at bind time if either id is absent or the view is the wrong type.
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
    target.goodsTextView = Utils.findRequiredViewAsType(source, R.id.goodsTextView, "field 'goodsTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MarketIndexCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the guard above.
    this.target = null;

    target.goodsImageView = null;
    target.goodsTextView = null;
  }
}
