/*
 * Connects the cancel, title and confirm views and the picker container of the area popup to the
 * fields of an AreaPopup, and nulls them in unbind(). A missing or mistyped view makes
 * construction throw. A second unbind() throws IllegalStateException, because the target is
 * dropped first.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AreaPopup_ViewBinding implements Unbinder {
  private AreaPopup target;

  public AreaPopup_ViewBinding(AreaPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    // Must be a FrameLayout, since AreaPopup hosts the picker in it. A different type fails here.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AreaPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_cancel = null;
    target.tv_title = null;
    target.mFrameLayout = null;
  }
}
