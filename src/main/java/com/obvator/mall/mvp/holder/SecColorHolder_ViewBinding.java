/*
 * Fills SecColorHolder's swatch and check-mark fields from its row layout when ButterKnife.bind
 * runs, and clears them again on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class SecColorHolder_ViewBinding implements Unbinder {
  private SecColorHolder target;

  /**
   * Either lookup throws if its ID is missing under source or the view has a different class.
   */
  public SecColorHolder_ViewBinding(SecColorHolder target, View source) {
    this.target = target;

    target.img_color = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'img_color'", QMUIRadiusImageView2.class);
    target.img_sel = Utils.findRequiredViewAsType(source, R.id.img_sel, "field 'img_sel'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SecColorHolder target = this.target;
    // target doubles as the bound flag. Once it is nulled, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_color = null;
    target.img_sel = null;
  }
}
