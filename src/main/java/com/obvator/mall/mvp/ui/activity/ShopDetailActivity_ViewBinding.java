/*
 * Connects ShopDetailActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each id under the given root view, requires the view to exist with the
 * stated type, and stores it in the matching field of the activity. unbind nulls those same
 * fields. The activity's initData attaches listeners to these fields, so it depends on this
 * binding having run first.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopDetailActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the message names
   * the field, so a layout change that drops a view fails here and not later at use.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", QMUIRadiusImageView2.class);
    target.img_shopImg = Utils.findRequiredViewAsType(source, R.id.img_shopImg, "field 'img_shopImg'", ImageView.class);
    target.tv_pro_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_name, "field 'tv_pro_shop_name'", AppCompatTextView.class);
    target.img_tag_shop = Utils.findRequiredViewAsType(source, R.id.img_tag_shop, "field 'img_tag_shop'", ImageView.class);
    target.img_tag_vr = Utils.findRequiredViewAsType(source, R.id.img_tag_vr, "field 'img_tag_vr'", ImageView.class);
    target.tv_pro_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_pro_shop_title, "field 'tv_pro_shop_title'", AppCompatTextView.class);
    target.tv_shop_local = Utils.findRequiredViewAsType(source, R.id.tv_shop_local, "field 'tv_shop_local'", AppCompatTextView.class);
    target.tv_shop_collection_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_collection_num, "field 'tv_shop_collection_num'", AppCompatTextView.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", RelativeLayout.class);
    target.img_kf = Utils.findRequiredViewAsType(source, R.id.img_kf, "field 'img_kf'", AppCompatImageView.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatTextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", ImageView.class);
    target.layout_category = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'layout_category'", LinearLayout.class);
    target.img_filt = Utils.findRequiredViewAsType(source, R.id.img_filt, "field 'img_filt'", ImageView.class);
    target.rc_category = Utils.findRequiredViewAsType(source, R.id.rc_category, "field 'rc_category'", RecyclerView.class);
    // Bound with the raw RefreshRecyclerView class; the product type parameter comes only from the
    // field's declaration.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
    target.lin_p_c = Utils.findRequiredViewAsType(source, R.id.lin_p_c, "field 'lin_p_c'", LinearLayout.class);
    target.tv_p_c_num = Utils.findRequiredViewAsType(source, R.id.tv_p_c_num, "field 'tv_p_c_num'", AppCompatTextView.class);
    target.img_p_get_c = Utils.findRequiredViewAsType(source, R.id.img_p_get_c, "field 'img_p_get_c'", AppCompatImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulled target before
   * clearing the fields.
   */
  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity holds no views once unbinding is done.
    target.img_shop = null;
    target.img_shopImg = null;
    target.tv_pro_shop_name = null;
    target.img_tag_shop = null;
    target.img_tag_vr = null;
    target.tv_pro_shop_title = null;
    target.tv_shop_local = null;
    target.tv_shop_collection_num = null;
    target.layout_shop = null;
    target.img_kf = null;
    target.img_toolbar_left = null;
    target.searchProEditText = null;
    target.tv_toolbar_right = null;
    target.layout_category = null;
    target.img_filt = null;
    target.rc_category = null;
    target.refreshRecyclerView = null;
    target.lin_p_c = null;
    target.tv_p_c_num = null;
    target.img_p_get_c = null;
  }
}
