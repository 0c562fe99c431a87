/*
 * Assigns ColorPhotoVideoPopup's back icon, title, view pager and tv_view from the inflated layout
 * and nulls all four on unbind. Each lookup throws with the field name if an id is absent or its
 * view is of another class.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class ColorPhotoVideoPopup_ViewBinding implements Unbinder {
  private ColorPhotoVideoPopup target;

  public ColorPhotoVideoPopup_ViewBinding(ColorPhotoVideoPopup target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ColorPhotoVideoPopup target = this.target;
    // The target reference is cleared before the fields, so a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.mViewPager = null;
    target.tv_view = null;
  }
}
