/*
 * Fills and clears the two text view fields of ApplyInvoceGoodsHolder; the holder's
 * ButterKnife.bind call creates it, and unbind throws if run twice.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ApplyInvoceGoodsHolder_ViewBinding implements Unbinder {

  private ApplyInvoceGoodsHolder holder;

  public ApplyInvoceGoodsHolder_ViewBinding(ApplyInvoceGoodsHolder target, View source) {
    this.holder = target;

    // Each lookup throws if the id is missing from the item layout or the view is not an
    // AppCompatTextView.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);

  }

  @Override
  public void unbind() {
    ApplyInvoceGoodsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_product_name = null;
    holder.tv_detail = null;
  }
}
