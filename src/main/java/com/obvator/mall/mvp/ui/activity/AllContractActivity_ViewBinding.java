package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

/**
 * Binds AllContractActivity's pager, tab segment, back icon, search field and search button from
 * the inflated layout by id and type. A missing or mistyped view fails at construction. unbind
 * releases them and may be called only once.
 */
public class AllContractActivity_ViewBinding implements Unbinder {
  private AllContractActivity target;

  public AllContractActivity_ViewBinding(AllContractActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.mTabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.searchOrderEditText = Utils.findRequiredViewAsType(source, R.id.searchOrderEditText, "field 'searchOrderEditText'", ClearEditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AllContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabSegment = null;
    target.img_toolbar_left = null;
    target.searchOrderEditText = null;
    target.tv_search = null;
  }
}
