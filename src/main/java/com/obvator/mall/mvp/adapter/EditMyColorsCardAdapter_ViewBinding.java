/*
 * Attaches three views to an EditMyColorsCardAdapter: the constructor finds colorImg,
 * img_color_del and tv_color in the source view by id, casts each to its widget type and stores it
 * in the adapter's field. unbind then nulls those fields and drops the target reference, so only
 * the first unbind succeeds and a second one throws.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class EditMyColorsCardAdapter_ViewBinding implements Unbinder {
  private EditMyColorsCardAdapter target;

  public EditMyColorsCardAdapter_ViewBinding(EditMyColorsCardAdapter target, View source) {
    this.target = target;

    target.colorImg = Utils.findRequiredViewAsType(source, R.id.colorImg, "field 'colorImg'", QMUIRadiusImageView2.class);
    target.img_color_del = Utils.findRequiredViewAsType(source, R.id.img_color_del, "field 'img_color_del'", AppCompatImageView.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EditMyColorsCardAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind call hit the null check above.
    this.target = null;

    target.colorImg = null;
    target.img_color_del = null;
    target.tv_color = null;
  }
}
