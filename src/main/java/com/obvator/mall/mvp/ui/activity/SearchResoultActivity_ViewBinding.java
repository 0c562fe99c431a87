/*
 * Looks up each view in a source view by id and stores it in the matching activity field, then
 * clears all of those fields on unbind.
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

public class SearchResoultActivity_ViewBinding implements Unbinder {
  private SearchResoultActivity target;

  public SearchResoultActivity_ViewBinding(SearchResoultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatTextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SearchResoultActivity target = this.target;
    // Unbinding may happen only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails fast instead of nulling the fields
    // again.
    this.target = null;

    // Dropping the view references stops the activity from holding views after unbinding.
    target.img_toolbar_left = null;
    target.searchProEditText = null;
    target.tv_search = null;
    target.layout_search = null;
    target.mViewPager = null;
    target.mTabSegment = null;
  }
}
