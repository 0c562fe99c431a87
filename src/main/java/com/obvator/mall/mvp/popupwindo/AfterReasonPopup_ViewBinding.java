/*
 * Connects the four text views of the reason popup to the fields of an AfterReasonPopup, and nulls
 * them again in unbind(). The target is cleared before the fields, so calling unbind() a second
 * time throws IllegalStateException.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterReasonPopup_ViewBinding implements Unbinder {
  private AfterReasonPopup target;

  public AfterReasonPopup_ViewBinding(AfterReasonPopup target, View source) {
    this.target = target;

    // Each of the four ids must exist in the layout as an AppCompatTextView, or construction
    // throws with the field name in the message.
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", AppCompatTextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AfterReasonPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_camera = null;
    target.tv_photo = null;
    target.tv_cancel = null;
    target.tv_other = null;
  }
}
