/*
 * Fills PinBaoHolder's img_pic and tv_title from the row view by id and type, and clears both on
 * unbind. A second unbind throws IllegalStateException because the target is cleared first.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class PinBaoHolder_ViewBinding implements Unbinder {
  private PinBaoHolder target;

  public PinBaoHolder_ViewBinding(PinBaoHolder target, View source) {
    this.target = target;

    // Both ids are required. A row layout missing either one fails at bind time with an error that
    // names the field.
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PinBaoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.tv_title = null;
  }
}
