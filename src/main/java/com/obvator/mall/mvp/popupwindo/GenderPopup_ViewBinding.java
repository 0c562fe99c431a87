/*
 * Assigns GenderPopup's three option views by id when the popup binds, and nulls them on unbind. A
 * second unbind throws, because the target reference is cleared first.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class GenderPopup_ViewBinding implements Unbinder {
  private GenderPopup target;

  public GenderPopup_ViewBinding(GenderPopup target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup fail when the popup binds, before any
    // click handler is attached.
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", AppCompatTextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GenderPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_camera = null;
    target.tv_photo = null;
    target.tv_cancel = null;
  }
}
