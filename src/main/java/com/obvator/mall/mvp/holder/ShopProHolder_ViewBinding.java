/*
 * Wires ShopProHolder's image and title fields to its row layout, and nulls them on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class ShopProHolder_ViewBinding implements Unbinder {
  private ShopProHolder target;

  /**
   * Each lookup throws an exception if its ID is missing under source or maps to another view
   * class.
   */
  public ShopProHolder_ViewBinding(ShopProHolder target, View source) {
    this.target = target;

    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", QMUIRadiusImageView2.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopProHolder target = this.target;
    // Clearing target first turns this check into a once-only guard for unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.tv_title = null;
  }
}
