/*
 * Looks up TakeAfterPopup's tv_cancel and tv_sure by id in the inflated layout and writes them
 * straight into its package-private fields. unbind clears both fields again.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TakeAfterPopup_ViewBinding implements Unbinder {
  private TakeAfterPopup target;

  public TakeAfterPopup_ViewBinding(TakeAfterPopup target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TakeAfterPopup target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
