/*
 * Looks up six views of a CollectionShopHolder row, including the nested RecyclerView, and writes
 * them into the holder; unbind clears them.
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

public class CollectionShopHolder_ViewBinding implements Unbinder {
  private CollectionShopHolder target;

  public CollectionShopHolder_ViewBinding(CollectionShopHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or its view is of another type;
    // img_shop must be a QMUIRadiusImageView2.
    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", QMUIRadiusImageView2.class);
    target.tv_pro_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_name, "field 'tv_pro_shop_name'", AppCompatTextView.class);
    target.tv_pro_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_title, "field 'tv_pro_shop_title'", AppCompatTextView.class);
    target.img_tag_shop = Utils.findRequiredViewAsType(source, R.id.img_tag_shop, "field 'img_tag_shop'", ImageView.class);
    // recyclerView has to be bound before the holder's constructor continues, since that
    // constructor sets its layout manager and adapter right after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionShopHolder target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_shop = null;
    target.tv_pro_shop_name = null;
    target.tv_pro_shop_title = null;
    target.img_tag_shop = null;
    target.recyclerView = null;
    target.img_delete = null;
  }
}
