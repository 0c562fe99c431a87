/*
 * Binds a VRHolder's image, name text, story text and about layout by resource id from a row view,
 * and unbind nulls all four fields and the holder reference.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class VRHolder_ViewBinding implements Unbinder {
  private VRHolder target;

  public VRHolder_ViewBinding(VRHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the widget has another type.
    target.img_shopImg = Utils.findRequiredViewAsType(source, R.id.img_shopImg, "field 'img_shopImg'", ImageView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", AppCompatTextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", AppCompatTextView.class);
    target.layout_about = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VRHolder target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_shopImg = null;
    target.tv_company = null;
    target.tv_note = null;
    target.layout_about = null;
  }
}
