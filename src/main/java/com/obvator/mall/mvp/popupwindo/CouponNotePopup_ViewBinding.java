/*
 * Assigns CouponNotePopup's button and edit field from the source view by id with ButterKnife's
 * Utils, which throws on a missing id or wrong type. unbind nulls both fields and works once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CouponNotePopup_ViewBinding implements Unbinder {
  private CouponNotePopup target;

  public CouponNotePopup_ViewBinding(CouponNotePopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    CouponNotePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tv_sure = null;
    target.ed_ll = null;
  }
}
