/*
 * Binds and releases SingleAdHolder's single image view: the constructor looks it up by id under
 * the source view and fails if it is absent or not a QMUIRadiusImageView, and unbind nulls it.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.obvator.mall.R;

public class SingleAdHolder_ViewBinding implements Unbinder {
  private SingleAdHolder target;

  public SingleAdHolder_ViewBinding(SingleAdHolder target, View source) {
    this.target = target;

    target.adImageView = Utils.findRequiredViewAsType(source, R.id.adImageView, "field 'adImageView'", QMUIRadiusImageView.class);
  }

  @Override
  public void unbind() {
    SingleAdHolder target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImageView = null;
  }
}
