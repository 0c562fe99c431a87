/*
 * Connects each @BindView field of CartFragment to the view with the matching id in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private CartFragment target;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view has
    // the wrong type, naming the field in the message.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
    target.cartRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler_view, "field 'cartRecyclerView'", RefreshRecyclerView.class);
    // findRequiredView is used here because cartOperateLayout is declared as a plain View, so no
    // cast is needed.
    target.cartOperateLayout = Utils.findRequiredView(source, R.id.cart_operate_layout, "field 'cartOperateLayout'");
    target.buyTextView = Utils.findRequiredViewAsType(source, R.id.buy_text_view, "field 'buyTextView'", AppCompatTextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", AppCompatTextView.class);
    target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actual_fen_text_view, "field 'actualFenTextView'", AppCompatTextView.class);
    target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actual_price_text_view, "field 'actualPriceTextView'", AppCompatTextView.class);
    target.checkAllTextView = Utils.findRequiredViewAsType(source, R.id.check_all_text_view, "field 'checkAllTextView'", AppCompatTextView.class);
    target.tv_total_del = Utils.findRequiredViewAsType(source, R.id.tv_total_del, "field 'tv_total_del'", AppCompatTextView.class);
    target.tv_add_collection = Utils.findRequiredViewAsType(source, R.id.tv_add_collection, "field 'tv_add_collection'", AppCompatTextView.class);
    target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", AppCompatTextView.class);
    target.layout_buy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layout_buy'", LinearLayout.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the views, so they are not
    // kept after unbinding.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_right = null;
    target.cartRecyclerView = null;
    target.cartOperateLayout = null;
    target.buyTextView = null;
    target.actualPrice = null;
    target.actualFenTextView = null;
    target.actualPriceTextView = null;
    target.checkAllTextView = null;
    target.tv_total_del = null;
    target.tv_add_collection = null;
    target.tv_clean = null;
    target.layout_buy = null;
    target.layout_edit = null;
  }
}
