/*
 * Binds CheckMoneyPopup's confirm text view and amount field by id and type, and unbind nulls both
 * again.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CheckMoneyPopup_ViewBinding implements Unbinder {
  private CheckMoneyPopup target;
  @UiThread
  public CheckMoneyPopup_ViewBinding(CheckMoneyPopup target, View source) {
    this.target = target;
    // Each id must resolve in source with exactly the type given, or the lookup fails and reports
    // the quoted field name.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'",AppCompatTextView.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'",AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckMoneyPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind throw IllegalStateException.
    this.target = null;
    target.tv_sure = null;
    target.ed_ll = null;
  }
}
