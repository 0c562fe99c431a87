/*
 * Fills ShowGoodsMemoPopup's tv_sure and tv_memo from the view tree under source, each found by id
 * and cast to AppCompatTextView, and releases both in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShowGoodsMemoPopup_ViewBinding implements Unbinder {
  private ShowGoodsMemoPopup target;

  public ShowGoodsMemoPopup_ViewBinding(ShowGoodsMemoPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShowGoodsMemoPopup target = this.target;
    // target is cleared on the first unbind, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_memo = null;
  }
}
