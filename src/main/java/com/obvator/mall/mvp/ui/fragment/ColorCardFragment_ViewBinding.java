/*
 * Binds the color card fragment's eight view fields by resource id and releases them on unbind.
 * Each lookup casts the found view to the field's declared type and throws if the id is missing
 * from the inflated layout, so the layout must provide all eight. After unbind the fragment's
 * fields are null and the binding is spent. The stored target is cleared before the fields, so a
 * second unbind throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ColorCardFragment_ViewBinding implements Unbinder {
  private ColorCardFragment target;

  public ColorCardFragment_ViewBinding(ColorCardFragment target, View source) {
    this.target = target;

    // img_toolbar_left is bound here even though initView only hides it.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'cardRecyclerView'", RecyclerView.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SwipeRefreshLayout.class);
    target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);
    target.empty_view_button = Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'empty_view_button'", Button.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ColorCardFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.cardRecyclerView = null;
    target.refresh_view = null;
    target.ns_view = null;
    target.empty_view_button = null;
    target.stateLayout = null;
  }
}
