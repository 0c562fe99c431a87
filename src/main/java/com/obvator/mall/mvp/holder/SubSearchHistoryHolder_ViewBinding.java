/*
 * Binds SubSearchHistoryHolder's term text and delete icon to views in its layout, and clears them
 * on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubSearchHistoryHolder_ViewBinding implements Unbinder {
  private SubSearchHistoryHolder target;

  /**
   * Throws if tv_his_name or img_delete is absent under source or has a different class than
   * declared.
   */
  public SubSearchHistoryHolder_ViewBinding(SubSearchHistoryHolder target, View source) {
    this.target = target;

    target.tv_his_name = Utils.findRequiredViewAsType(source, R.id.tv_his_name, "field 'tv_his_name'", AppCompatTextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubSearchHistoryHolder target = this.target;
    // After the first unbind, target is null, so any later call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_his_name = null;
    target.img_delete = null;
  }
}
