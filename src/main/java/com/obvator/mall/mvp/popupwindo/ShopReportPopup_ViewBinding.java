/*
 * Assigns ShopReportPopup's two option text views by id, throwing with the field name if either is
 * missing or is not an AppCompatTextView. unbind nulls them, and a second unbind throws because
 * target is already cleared.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShopReportPopup_ViewBinding implements Unbinder {
  private ShopReportPopup target;

  public ShopReportPopup_ViewBinding(ShopReportPopup target, View source) {
    this.target = target;

    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", AppCompatTextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopReportPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop = null;
    target.tv_report = null;
  }
}
