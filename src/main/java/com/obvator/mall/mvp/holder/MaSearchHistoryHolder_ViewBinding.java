/*
 * Fills and clears the tv_his_name and img_delete fields of a MaSearchHistoryHolder. The
 * constructor resolves both by id from the item view. unbind nulls them and throws if called a
 * second time.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class MaSearchHistoryHolder_ViewBinding implements Unbinder {
  private MaSearchHistoryHolder target;

  public MaSearchHistoryHolder_ViewBinding(MaSearchHistoryHolder target, View source) {
    this.target = target;

    target.tv_his_name = Utils.findRequiredViewAsType(source, R.id.tv_his_name, "field 'tv_his_name'", AppCompatTextView.class);
    // img_delete must be an ImageView in the layout, or the lookup throws.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaSearchHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_his_name = null;
    target.img_delete = null;
  }
}
