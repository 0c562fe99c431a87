/*
 * Finds the img_ser image view in a source view and assigns it to a NewSeriesHolder; unbind nulls
 * that field and its own target.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class NewSeriesHolder_ViewBinding implements Unbinder {
  private NewSeriesHolder target;

  public NewSeriesHolder_ViewBinding(NewSeriesHolder target, View source) {
    this.target = target;

    target.img_ser = Utils.findRequiredViewAsType(source, R.id.img_ser, "field 'img_ser'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NewSeriesHolder target = this.target;
    // Throws on a second unbind, since the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_ser = null;
  }
}
