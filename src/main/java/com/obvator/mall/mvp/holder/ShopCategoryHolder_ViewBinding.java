/*
 * Binds ShopCategoryHolder's tv_brand field to its layout view and releases it on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShopCategoryHolder_ViewBinding implements Unbinder {
  private ShopCategoryHolder target;

  /**
   * Throws if tv_brand cannot be found under source or is not an AppCompatTextView.
   */
  public ShopCategoryHolder_ViewBinding(ShopCategoryHolder target, View source) {
    this.target = target;

    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopCategoryHolder target = this.target;
    // unbind may run only once; the second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_brand = null;
  }
}
