/*
 * Looks up GetOrderPopup's cancel and confirm views by id when the popup binds and clears them on
 * unbind. unbind works only once, because it nulls the target reference first.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class GetOrderPopup_ViewBinding implements Unbinder {
  private GetOrderPopup target;

  public GetOrderPopup_ViewBinding(GetOrderPopup target, View source) {
    this.target = target;

    // Each view must exist with the stated class, or binding fails with an error naming the quoted
    // field.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GetOrderPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
