/*
 * Binds OrderRealnamePopup's two text views by id from the source view and clears them in
 * unbind(). A missing or wrongly typed view makes binding fail.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrderRealnamePopup_ViewBinding implements Unbinder {
  private OrderRealnamePopup target;

  public OrderRealnamePopup_ViewBinding(OrderRealnamePopup target, View source) {
    this.target = target;

    target.tv_to_argument = Utils.findRequiredViewAsType(source, R.id.tv_to_argument, "field 'tv_to_argument'", AppCompatTextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderRealnamePopup target = this.target;
    // Throws on a second unbind(), because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_argument = null;
    target.tv_note = null;
  }
}
