/*
 * Assigns UnagurmentPopup's two view fields by id from the source view, and clears them again in
 * unbind, which works only once per binding object.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UnagurmentPopup_ViewBinding implements Unbinder{
  private UnagurmentPopup target;

  public UnagurmentPopup_ViewBinding(UnagurmentPopup target, View source) {
    this.target = target;

    target.tv_to_argument = Utils.findRequiredViewAsType(source, R.id.tv_to_argument, "field 'tv_to_argument'", AppCompatTextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UnagurmentPopup target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_argument = null;
    target.tv_note = null;
  }
}
