/*
 * Binds LawActivity's toolbar back icon from the layout by id. unbind clears that field once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class LawActivity_ViewBinding implements Unbinder {
  private LawActivity target;

  public LawActivity_ViewBinding(LawActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    LawActivity target = this.target;
    // A repeated unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
  }
}
