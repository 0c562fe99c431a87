/*
 * Assigns TakeRefundPopup's cancel and confirm text views from the inflated layout when
 * ButterKnife.bind runs. unbind releases them again.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TakeRefundPopup_ViewBinding implements Unbinder {
  private TakeRefundPopup target;

  public TakeRefundPopup_ViewBinding(TakeRefundPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an AppCompatTextView, so binding
    // fails at once instead of leaving a null field.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TakeRefundPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
