/*
 * Sets ProductVideoHolder's jzvdStd from the view with id videoplayer, checking that it is a
 * JzvdStd, and nulls it on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.obvator.mall.R;

public class ProductVideoHolder_ViewBinding implements Unbinder {
  private ProductVideoHolder target;

  public ProductVideoHolder_ViewBinding(ProductVideoHolder target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    ProductVideoHolder target = this.target;
    // unbind works only once; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
  }
}
