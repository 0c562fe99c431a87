/*
 * Sets PinZhiHolder's img_pic and tv_title from a source view by id and type, and nulls them on
 * unbind. It looks up the same two ids as PinBaoHolder_ViewBinding.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class PinZhiHolder_ViewBinding implements Unbinder {
  private PinZhiHolder target;

  /**
   * source is the view that gets searched, and it is passed separately from the holder, since
   * PinZhiHolder gives its base class no item view.
   */
  public PinZhiHolder_ViewBinding(PinZhiHolder target, View source) {
    this.target = target;

    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PinZhiHolder target = this.target;
    // A repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.tv_title = null;
  }
}
