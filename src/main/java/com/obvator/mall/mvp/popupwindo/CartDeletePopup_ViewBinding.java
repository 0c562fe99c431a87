/*
 * Fills the two button fields of CartDeletePopup from its inflated view and clears them again in
 * unbind. Each instance can unbind only once, after which both fields are null.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CartDeletePopup_ViewBinding implements Unbinder {
  private CartDeletePopup target;

  public CartDeletePopup_ViewBinding(CartDeletePopup target, View source) {
    this.target = target;

    // Each lookup is required and typed: the layout must hold every id with the class listed.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CartDeletePopup target = this.target;
    // A second unbind call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
