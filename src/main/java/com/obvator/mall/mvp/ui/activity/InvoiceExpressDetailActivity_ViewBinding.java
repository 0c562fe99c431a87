/*
 * Connects each view field of InvoiceExpressDetailActivity to its view in the inflated layout,
 * looking it up by id and checking its type. unbind sets those fields back to null and may run
 * only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class InvoiceExpressDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private InvoiceExpressDetailActivity target;

  public InvoiceExpressDetailActivity_ViewBinding(InvoiceExpressDetailActivity target,
      View source) {
    this.target = target;

    // A required lookup fails at once if the id is absent or the view has a different class.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_express_title = Utils.findRequiredViewAsType(source, R.id.tv_express_title, "field 'tv_express_title'", AppCompatTextView.class);
    target.tv_express_no = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tv_express_no'", AppCompatTextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", QMUIRadiusImageView2.class);
    target.rc_express = Utils.findRequiredViewAsType(source, R.id.rc_express, "field 'rc_express'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceExpressDetailActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after teardown.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_express_title = null;
    target.tv_express_no = null;
    target.tv_view = null;
    target.img_product = null;
    target.rc_express = null;
  }
}
