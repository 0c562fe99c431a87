/*
 * Binds SearchHistoryHolder's term text view and delete icon by id, each checked for its expected
 * type, and nulls both in unbind, which throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SearchHistoryHolder_ViewBinding implements Unbinder {
  private SearchHistoryHolder target;

  public SearchHistoryHolder_ViewBinding(SearchHistoryHolder target, View source) {
    this.target = target;

    target.tv_his_name = Utils.findRequiredViewAsType(source, R.id.tv_his_name, "field 'tv_his_name'", AppCompatTextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryHolder target = this.target;
    // The null check makes a repeat unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_his_name = null;
    target.img_delete = null;
  }
}
