/*
 * Connects SearchShopHolder's five view fields to the views in its row layout and releases them
 * again. ButterKnife.bind in the holder's constructor creates this object. The constructor looks
 * up each ID under source and assigns it to the holder, and unbind undoes that once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class SearchShopHolder_ViewBinding implements Unbinder {
  private SearchShopHolder target;

  /**
   * Each lookup throws if the ID is absent under source or the view is not of the stated class.
   * The quoted field name is used in that error message.
   */
  public SearchShopHolder_ViewBinding(SearchShopHolder target, View source) {
    this.target = target;

    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", QMUIRadiusImageView2.class);
    target.tv_pro_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_name, "field 'tv_pro_shop_name'", AppCompatTextView.class);
    target.tv_pro_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_title, "field 'tv_pro_shop_title'", AppCompatTextView.class);
    target.img_tag_shop = Utils.findRequiredViewAsType(source, R.id.img_tag_shop, "field 'img_tag_shop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchShopHolder target = this.target;
    // A second unbind finds target already null and fails, so unbinding is allowed exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_shop = null;
    target.tv_pro_shop_name = null;
    target.tv_pro_shop_title = null;
    target.img_tag_shop = null;
    target.recyclerView = null;
  }
}
