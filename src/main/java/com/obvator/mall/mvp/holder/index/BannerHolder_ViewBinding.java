/*
 * Finds the convenient_banner view inside a source view and assigns it to a BannerHolder, and
 * unbind releases that field and the holder itself.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvator.mall.R;

public class BannerHolder_ViewBinding implements Unbinder {
  private BannerHolder target;

  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    this.target = target;

    // The raw ConvenientBanner class is passed, so the typed field receives it through an
    // unchecked conversion.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    BannerHolder target = this.target;
    // Throws on a repeated unbind, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
