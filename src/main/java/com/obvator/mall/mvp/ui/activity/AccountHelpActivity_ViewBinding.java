/*
 * Fills the back arrow and title fields of AccountHelpActivity from its inflated layout and clears
 * them in unbind. After the first unbind both fields are null, and a second unbind throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AccountHelpActivity_ViewBinding implements Unbinder {
  private AccountHelpActivity target;

  public AccountHelpActivity_ViewBinding(AccountHelpActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: the layout must hold every id with the class listed.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AccountHelpActivity target = this.target;
    // The null target marks bindings that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
  }
}
