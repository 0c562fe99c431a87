/*
 * Fills CleanCachePopup's two text-button fields from the inflated view and nulls them again on
 * unbind. findRequiredViewAsType throws an exception naming the quoted field if an id is absent or
 * the view has another type.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CleanCachePopup_ViewBinding implements Unbinder {
  private CleanCachePopup target;

  public CleanCachePopup_ViewBinding(CleanCachePopup target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CleanCachePopup target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
