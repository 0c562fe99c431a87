/*
 * Wires ShowBackAddressPopup's tv_sure, tv_memo and tv_address fields to views looked up by id
 * under source, and clears them again in unbind. Each lookup is cast to AppCompatTextView. If a
 * view is missing, ButterKnife's error names the quoted field.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ShowBackAddressPopup_ViewBinding implements Unbinder {
  private ShowBackAddressPopup target;

  public ShowBackAddressPopup_ViewBinding(ShowBackAddressPopup target, View source) {
    this.target = target;

    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShowBackAddressPopup target = this.target;
    // The binding works once: unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;
    target.tv_memo = null;
    target.tv_address = null;
  }
}
