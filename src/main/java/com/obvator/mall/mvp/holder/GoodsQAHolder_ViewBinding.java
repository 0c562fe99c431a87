/*
 * Sets and clears the single tv_pro_q field of a GoodsQAHolder. The constructor finds it by id in
 * the item view, and unbind nulls it once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class GoodsQAHolder_ViewBinding implements Unbinder {
  private GoodsQAHolder target;

  public GoodsQAHolder_ViewBinding(GoodsQAHolder target, View source) {
    this.target = target;

    target.tv_pro_q = Utils.findRequiredViewAsType(source, R.id.tv_pro_q, "field 'tv_pro_q'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoodsQAHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pro_q = null;
  }
}
