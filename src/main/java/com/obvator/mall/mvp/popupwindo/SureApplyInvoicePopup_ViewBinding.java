/*
 * Assigns SureApplyInvoicePopup's cancel and confirm text views by id from the inflated layout
 * when ButterKnife.bind runs. unbind sets both fields back to null.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SureApplyInvoicePopup_ViewBinding implements Unbinder {
  private SureApplyInvoicePopup target;

  public SureApplyInvoicePopup_ViewBinding(SureApplyInvoicePopup target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SureApplyInvoicePopup target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
