package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

/**
 * Binds tv_product_name and tv_detail. A missing or mistyped view throws while the binding is
 * built.
 */
public class InvoceGoodsHolder_ViewBinding implements Unbinder {
  private InvoceGoodsHolder target;

  public InvoceGoodsHolder_ViewBinding(InvoceGoodsHolder target, View source) {
    this.target = target;

    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InvoceGoodsHolder target = this.target;
    // target was cleared by the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_detail = null;
  }
}
