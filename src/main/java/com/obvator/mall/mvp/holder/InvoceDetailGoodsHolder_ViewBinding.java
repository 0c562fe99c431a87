/*
 * Fills and clears the tv_product_name and tv_detail fields of an InvoceDetailGoodsHolder. The
 * constructor resolves both by id from the item view. unbind nulls them and throws if called a
 * second time.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class InvoceDetailGoodsHolder_ViewBinding implements Unbinder {
  private InvoceDetailGoodsHolder target;

  public InvoceDetailGoodsHolder_ViewBinding(InvoceDetailGoodsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not an AppCompatTextView.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InvoceDetailGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_detail = null;
  }
}
