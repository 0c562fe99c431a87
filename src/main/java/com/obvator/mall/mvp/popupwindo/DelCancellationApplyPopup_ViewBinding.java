/*
 * Assigns DelCancellationApplyPopup's cancel and sure views from the source view by id with
 * ButterKnife's Utils, which throws on a missing id or wrong type. unbind nulls both and succeeds
 * only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class DelCancellationApplyPopup_ViewBinding implements Unbinder {
  private DelCancellationApplyPopup target;

  public DelCancellationApplyPopup_ViewBinding(DelCancellationApplyPopup target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DelCancellationApplyPopup target = this.target;
    // A second call sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
