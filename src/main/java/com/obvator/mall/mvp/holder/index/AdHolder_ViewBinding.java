/*
 * Looks up the ad_imageView view in a source view and stores it on an AdHolder, then clears that
 * field again when unbind is called.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.obvator.mall.R;

public class AdHolder_ViewBinding implements Unbinder {
  private AdHolder target;

  public AdHolder_ViewBinding(AdHolder target, View source) {
    this.target = target;

    target.adImageView = Utils.findRequiredViewAsType(source, R.id.ad_imageView, "field 'adImageView'", QMUIRadiusImageView.class);
  }

  @Override
  public void unbind() {
    AdHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImageView = null;
  }
}
