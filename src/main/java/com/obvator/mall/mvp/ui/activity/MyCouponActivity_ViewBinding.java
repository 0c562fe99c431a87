/*
 * Binds MyCouponActivity's pager, tab strip and three toolbar views into its fields on
 * construction, and sets them to null on unbind. The pager must be a QMUIViewPager because the
 * activity calls setSwipeable on it.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    // qovp_tab is looked up as the pager. A missing id or a different view type throws during
    // construction.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.qovp_tab, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", TabLayout.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.image_view_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.text_view_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.text_view_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A null target means the bindings were already cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabSegment = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
  }
}
