/*
 * Fills the six view fields of AboutUsActivity from its inflated layout and clears them again in
 * unbind. After unbind the activity's view fields are null, and a second unbind throws. Any click
 * listener that still runs after that point would see null views.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: the layout must hold every id with the class listed.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", AppCompatTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", AppCompatTextView.class);
    // layout_zizhi is looked up as a plain View, so any view type with that id satisfies the
    // check.
    target.layout_zizhi = Utils.findRequiredViewAsType(source, R.id.layout_zizhi, "field 'layout_zizhi'", View.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // Guards against clearing twice; target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_version = null;
    target.tv_phone = null;
    target.tv_server = null;
    target.layout_zizhi = null;
  }
}
