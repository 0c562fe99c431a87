/*
 * ButterKnife binding for CardTitlePopup: the constructor finds both views in source and assigns
 * them to the target's fields, and unbind clears them.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CardTitlePopup_ViewBinding implements Unbinder {
  private CardTitlePopup target;

  public CardTitlePopup_ViewBinding(CardTitlePopup target, View source) {
    this.target = target;

    // Each lookup is required and typed: the layout must hold every id with the class listed.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardTitlePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.img_close = null;
    target.recyclerView = null;
  }
}
