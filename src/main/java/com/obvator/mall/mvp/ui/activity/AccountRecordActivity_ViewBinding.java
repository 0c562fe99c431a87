/*
 * Fills the four view fields of AccountRecordActivity, including the paged list, from its inflated
 * layout and clears them in unbind. After the first unbind the fields are null, and a second
 * unbind throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AccountRecordActivity_ViewBinding implements Unbinder {
  private AccountRecordActivity target;

  public AccountRecordActivity_ViewBinding(AccountRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: the layout must hold every id with the class listed.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    // Checked against the raw RefreshRecyclerView class, so the generic item type is not verified
    // here.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountRecordActivity target = this.target;
    // The null target marks bindings that were already released, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.refreshRecyclerView = null;
  }
}
