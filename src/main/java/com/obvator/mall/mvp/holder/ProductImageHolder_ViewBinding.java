/*
 * Binds ProductImageHolder's single image field to the view with id image and clears it on unbind.
 * A second unbind throws IllegalStateException.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ProductImageHolder_ViewBinding implements Unbinder {
  private ProductImageHolder target;

  public ProductImageHolder_ViewBinding(ProductImageHolder target, View source) {
    this.target = target;

    // The view only has to be an ImageView, so any ImageView subclass in the layout passes the
    // type check.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
