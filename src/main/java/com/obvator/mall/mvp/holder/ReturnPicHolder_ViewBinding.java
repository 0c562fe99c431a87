/*
 * Binds ReturnPicHolder's photo and delete image views by id when the holder is created and nulls
 * both in unbind, which throws if the bindings were already cleared.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ReturnPicHolder_ViewBinding implements Unbinder {
  private ReturnPicHolder target;

  public ReturnPicHolder_ViewBinding(ReturnPicHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not an
    // AppCompatImageView.
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", AppCompatImageView.class);
    target.img_pic_del = Utils.findRequiredViewAsType(source, R.id.img_pic_del, "field 'img_pic_del'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ReturnPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.img_pic_del = null;
  }
}
