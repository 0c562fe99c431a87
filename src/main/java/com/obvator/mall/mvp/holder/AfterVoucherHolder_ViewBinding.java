/*
 * Fills AfterVoucherHolder.img_pic from the row view by id, throwing IllegalStateException if that
 * view is absent or is not an AppCompatImageView. unbind clears it, and a second unbind call
 * throws.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AfterVoucherHolder_ViewBinding implements Unbinder {
  private AfterVoucherHolder target;

  public AfterVoucherHolder_ViewBinding(AfterVoucherHolder target, View source) {
    this.target = target;

    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AfterVoucherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
  }
}
