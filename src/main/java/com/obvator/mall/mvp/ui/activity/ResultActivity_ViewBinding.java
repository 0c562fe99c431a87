/*
 * Connects ResultActivity's view fields to the views in a layout and releases them again.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * Looks up each view by id under source and casts it to the field's type. A missing view, or one
   * of another type, fails here with the quoted field name in the error.
   */
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatTextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first, then every view field, lets the activity's views be released after
    // unbind.
    this.target = null;

    target.img_toolbar_left = null;
    target.searchProEditText = null;
    target.tv_search = null;
    target.layout_search = null;
    target.mViewPager = null;
    target.mTabSegment = null;
  }
}
