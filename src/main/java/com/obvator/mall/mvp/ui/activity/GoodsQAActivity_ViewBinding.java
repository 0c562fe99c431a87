/*
 * Binds GoodsQAActivity's toolbar button, title and question list to views found by id in a root
 * view, and nulls them on unbind. Each lookup is required and fails with an exception naming the
 * field if the view is missing or of another class.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class GoodsQAActivity_ViewBinding implements Unbinder {
  private GoodsQAActivity target;

  public GoodsQAActivity_ViewBinding(GoodsQAActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.rc_pro_qa = Utils.findRequiredViewAsType(source, R.id.rc_pro_qa, "field 'rc_pro_qa'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsQAActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.rc_pro_qa = null;
  }
}
