/*
 * Connects MaResultActivity's view fields to the views in an inflated layout, and clears them
 * again. The constructor looks up each id under source and casts it to the field's type through
 * ButterKnife's Utils, which fails if a required view is missing or has the wrong type; the quoted
 * field names go into that error message. unbind nulls the stored target before clearing the
 * fields, so a second call throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class MaResultActivity_ViewBinding implements Unbinder {
  private MaResultActivity target;

  public MaResultActivity_ViewBinding(MaResultActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatTextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", AppCompatTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", AppCompatTextView.class);
    target.tv_c = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tv_c'", AppCompatTextView.class);
    target.rc_c = Utils.findRequiredViewAsType(source, R.id.rc_c, "field 'rc_c'", RecyclerView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  /**
   * Call at most once; afterwards the activity's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    MaResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.searchProEditText = null;
    target.tv_search = null;
    target.layout_search = null;
    target.tv_all = null;
    target.tv_price = null;
    target.tv_new = null;
    target.tv_c = null;
    target.rc_c = null;
    target.refreshRecyclerView = null;
  }
}
