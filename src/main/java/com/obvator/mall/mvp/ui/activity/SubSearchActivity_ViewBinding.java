/*
 * Connects SubSearchActivity's five bound fields to views found by id inside a root view, and
 * clears them again in unbind. Here searchProEditText is bound as an editable AppCompatEditText,
 * matching the type of the activity's field.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubSearchActivity_ViewBinding implements Unbinder {
  private SubSearchActivity target;

  @UiThread
  public SubSearchActivity_ViewBinding(SubSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different type. The
    // string names the field in that message.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatEditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", AppCompatTextView.class);
    target.img_delete_all = Utils.findRequiredViewAsType(source, R.id.img_delete_all, "field 'img_delete_all'", ImageView.class);
    target.rc_search_his = Utils.findRequiredViewAsType(source, R.id.rc_search_his, "field 'rc_search_his'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubSearchActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.searchProEditText = null;
    target.tv_search = null;
    target.img_delete_all = null;
    target.rc_search_his = null;
  }
}
