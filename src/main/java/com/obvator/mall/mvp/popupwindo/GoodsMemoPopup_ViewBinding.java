/*
 * Binds GoodsMemoPopup's confirm label, memo edit box and counter by id when the popup binds, and
 * nulls them on unbind. unbind clears the target reference first, so calling it twice throws.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class GoodsMemoPopup_ViewBinding implements Unbinder {
  private GoodsMemoPopup target;

  public GoodsMemoPopup_ViewBinding(GoodsMemoPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    // The memo field is the only view bound as an AppCompatEditText; a view of another class under
    // that id fails the lookup.
    target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoodsMemoPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.ed_ll = null;
    target.tv_num = null;
  }
}
