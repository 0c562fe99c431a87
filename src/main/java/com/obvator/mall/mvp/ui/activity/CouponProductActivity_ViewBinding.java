/*
 * Connects CouponProductActivity's view fields to its inflated layout and releases them again. The
 * constructor looks up each of the six ids under source and casts it to the field's type, throwing
 * if a view is missing or of another type; the rc_all id fills the refreshRecyclerView field.
 * unbind clears the target first, so a second call throws, then nulls every field.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class CouponProductActivity_ViewBinding implements Unbinder {
  private CouponProductActivity target;

  public CouponProductActivity_ViewBinding(CouponProductActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", AppCompatTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.rc_c = Utils.findRequiredViewAsType(source, R.id.rc_c, "field 'rc_c'", RecyclerView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_all, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_all = null;
    target.tv_price = null;
    target.rc_c = null;
    target.refreshRecyclerView = null;
  }
}
