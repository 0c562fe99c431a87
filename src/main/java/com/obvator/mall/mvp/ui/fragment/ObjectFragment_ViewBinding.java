/*
 * Binds frame_layout and img_light to views looked up by id, each required and cast to its type,
 * and nulls both fields on unbind. A second unbind throws, because the first drops the target
 * before clearing the fields.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ObjectFragment_ViewBinding implements Unbinder {
  private ObjectFragment target;

  public ObjectFragment_ViewBinding(ObjectFragment target, View source) {
    this.target = target;

    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.img_light = Utils.findRequiredViewAsType(source, R.id.img_light, "field 'img_light'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ObjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_layout = null;
    target.img_light = null;
  }
}
