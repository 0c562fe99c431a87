/*
 * Binds ColorActivity's pager, tab segment and three indicator images by resource id, and clears
 * them on unbind. Each lookup under source must find a view of the declared type. unbind releases
 * the activity reference and nulls the five fields, and it may be called only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.obvator.mall.R;

public class ColorActivity_ViewBinding implements Unbinder {
  private ColorActivity target;

  public ColorActivity_ViewBinding(ColorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout
    // must contain all five ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.img_home = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home'", ImageView.class);
    target.img_obj = Utils.findRequiredViewAsType(source, R.id.img_obj, "field 'img_obj'", ImageView.class);
    target.img_card = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'img_card'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorActivity target = this.target;
    // A repeated unbind throws. The stored reference is cleared before the fields so that a second
    // call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabSegment = null;
    target.img_home = null;
    target.img_obj = null;
    target.img_card = null;
  }
}
