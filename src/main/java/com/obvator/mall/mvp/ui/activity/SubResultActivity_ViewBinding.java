/*
 * Connects SubResultActivity's view fields to views found by id inside a given root view. The
 * constructor looks up six views and casts each one to the type of its field. unbind clears those
 * fields again. The target reference is the only state kept, and it records whether the bindings
 * are still live.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class SubResultActivity_ViewBinding implements Unbinder {
  private SubResultActivity target;

  @UiThread
  public SubResultActivity_ViewBinding(SubResultActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different type, so
    // the layout must contain all six ids. The string names the field in that message.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatTextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubResultActivity target = this.target;
    // The first call sets target to null, so any later call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.searchProEditText = null;
    target.tv_search = null;
    target.layout_search = null;
    target.mViewPager = null;
    target.mTabSegment = null;
  }
}
