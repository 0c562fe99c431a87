/*
 * Connects MarketActivity's toolbar, banner and two list fields to the views with matching ids in
 * a source view, and clears them on unbind. Every lookup is required: a missing view, or one of
 * another type, stops binding with an error naming the field. The banner is looked up as a plain
 * ConvenientBanner and assigned to the typed field.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvator.mall.R;

public class MarketActivity_ViewBinding implements Unbinder {

  private MarketActivity target;

  public MarketActivity_ViewBinding(MarketActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType( source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class );
    target.tv_toolbar_title = Utils.findRequiredViewAsType( source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class );
    target.tv_toolbar_right = Utils.findRequiredViewAsType( source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class );
    target.convenientBanner = Utils.findRequiredViewAsType( source, R.id.mConvenientBanner, "field 'convenientBanner'", ConvenientBanner.class );
    target.rc_category = Utils.findRequiredViewAsType( source, R.id.rc_category, "field 'rc_category'", RecyclerView.class );
    target.rc_ss = Utils.findRequiredViewAsType( source, R.id.rc_ss, "field 'rc_ss'", RecyclerView.class );
  }

  @Override
  public void unbind() {
    MarketActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws
    // IllegalStateException.
    if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.convenientBanner = null;
    target.rc_category = null;
    target.rc_ss = null;
  }
}
