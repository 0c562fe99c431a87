/*
 * Binds NewProductActivity's four view fields from a root view in the constructor and clears them
 * in unbind. Each lookup is required and typed, so a missing id or a wrong view type throws at
 * bind time. unbind throws if it is called a second time.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class NewProductActivity_ViewBinding implements Unbinder {
  private NewProductActivity target;

  public NewProductActivity_ViewBinding(NewProductActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // RefreshRecyclerView is generic, so only its raw class can be passed here, and the assignment
    // to the typed field is unchecked.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewProductActivity target = this.target;
    // Clearing target first marks the binding as released; the four fields are nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.img_bg = null;
    target.refreshRecyclerView = null;
  }
}
