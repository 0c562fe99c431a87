/*
 * Binds ArticelActivity's fourteen annotated view fields to views from the inflated layout and
 * releases them. The constructor looks up each id in source and casts it to the field's type.
 * unbind takes the target, clears the stored reference and then nulls every field, so calling
 * unbind twice throws IllegalStateException rather than clearing twice. After unbind, any activity
 * code that touches these fields, such as the click handlers or showArticle, meets null views.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ArticelActivity_ViewBinding implements Unbinder {
  private ArticelActivity target;

  /**
   * Each lookup throws, naming the field, when its id is missing from source or the view has a
   * different type, so the layout must hold all fourteen ids with matching view types.
   */
  public ArticelActivity_ViewBinding(ArticelActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_articel_time = Utils.findRequiredViewAsType(source, R.id.tv_articel_time, "field 'tv_articel_time'", AppCompatTextView.class);
    target.tv_articel_source = Utils.findRequiredViewAsType(source, R.id.tv_articel_source, "field 'tv_articel_source'", AppCompatTextView.class);
    target.tv_sub_view = Utils.findRequiredViewAsType(source, R.id.tv_sub_view, "field 'tv_sub_view'", AppCompatTextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", AppCompatTextView.class);
    target.wv_pro_detail = Utils.findRequiredViewAsType(source, R.id.wv_pro_detail, "field 'wv_pro_detail'", WebView.class);
    // tv_relation and rc_relation are switched together by showArticle, so both must exist in the
    // layout even when an article has no products.
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", AppCompatTextView.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", AppCompatTextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", AppCompatTextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", AppCompatTextView.class);
    target.rc_relation = Utils.findRequiredViewAsType(source, R.id.rc_relation, "field 'rc_relation'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the stored reference be cleared before the fields, so a
    // repeated call sees null and fails at once.
    ArticelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_title = null;
    target.tv_articel_time = null;
    target.tv_articel_source = null;
    target.tv_sub_view = null;
    target.tv_like = null;
    target.wv_pro_detail = null;
    target.tv_relation = null;
    target.tv_last = null;
    target.tv_next = null;
    target.tv_zan = null;
    target.rc_relation = null;
    target.fl_content = null;
  }
}
