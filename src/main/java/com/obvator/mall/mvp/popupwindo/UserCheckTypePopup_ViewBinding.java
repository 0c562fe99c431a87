/*
 * Binds UserCheckTypePopup's four TextViews by id from the source view into its package-private
 * fields, and releases them in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UserCheckTypePopup_ViewBinding implements Unbinder{
  private UserCheckTypePopup target;

  public UserCheckTypePopup_ViewBinding(UserCheckTypePopup target, View source) {
    this.target = target;

    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", AppCompatTextView.class);
    target.tv_e = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'tv_e'", AppCompatTextView.class);
    target.tv_t = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tv_t'", AppCompatTextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the null check and the clearing below use one reference. Once
    // this.target is null, a repeat call throws IllegalStateException.
    UserCheckTypePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_alipay = null;
    target.tv_e = null;
    target.tv_t = null;
    target.tv_cancel = null;
  }
}
