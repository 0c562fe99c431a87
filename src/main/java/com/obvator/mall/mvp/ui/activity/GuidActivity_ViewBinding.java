/*
 * Connects GuidActivity to its layout: the constructor looks up convenientBanner by id and stores
 * it in the activity, and unbind clears it once, throwing IllegalStateException on any second
 * call.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.GuideConvenientBanner;

public class GuidActivity_ViewBinding implements Unbinder {
  private GuidActivity target;

  public GuidActivity_ViewBinding(GuidActivity target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", GuideConvenientBanner.class);
  }

  @Override
  public void unbind() {
    GuidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
