/*
 * Connects MainActivity's six view fields to the views with matching ids inside a source view, and
 * clears those fields again on unbind. It must run after the layout exists, because every lookup
 * is required and fails with an error naming the field when its view is missing or has another
 * type.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.obvator.mall.R;

public class MainActivity_ViewBinding implements Unbinder {

  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType( source, R.id.mViewPager, "field 'mViewPager'", QMUIViewPager.class );
    target.mTabSegment = Utils.findRequiredViewAsType( source, R.id.mTabSegment, "field 'mTabSegment'", QMUITabSegment.class );
    target.img_home = Utils.findRequiredViewAsType( source, R.id.img_home, "field 'img_home'", ImageView.class );
    target.img_category = Utils.findRequiredViewAsType( source, R.id.img_category, "field 'img_category'", ImageView.class );
    target.img_cart = Utils.findRequiredViewAsType( source, R.id.img_cart, "field 'img_cart'", ImageView.class );
    target.img_mine = Utils.findRequiredViewAsType( source, R.id.img_mine, "field 'img_mine'", ImageView.class );
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing the fields
    // twice.
    if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
    this.target = null;

    target.mViewPager = null;
    target.mTabSegment = null;
    target.img_home = null;
    target.img_category = null;
    target.img_cart = null;
    target.img_mine = null;
  }
}
