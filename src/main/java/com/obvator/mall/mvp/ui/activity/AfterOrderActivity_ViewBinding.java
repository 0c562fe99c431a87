/*
 * Binds AfterOrderActivity's pager, tab segment and toolbar views from a root view and releases
 * them on unbind, which can run only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.obvator.mall.R;

public class AfterOrderActivity_ViewBinding implements Unbinder {
  private AfterOrderActivity target;

  public AfterOrderActivity_ViewBinding(AfterOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id, or a view of another class, throws
    // IllegalStateException naming the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so any later unbind throws instead of running again.
    AfterOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabSegment = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
  }
}
