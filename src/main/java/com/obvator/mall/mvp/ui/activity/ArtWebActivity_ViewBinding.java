/*
 * Binds ArtWebActivity's five annotated view fields to views from the inflated layout and clears
 * them again. The constructor looks each id up in source and casts it to the field's type; unbind
 * clears the stored target first and then every field, so a second unbind throws instead of doing
 * nothing.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.StateLayout;

import wendu.dsbridge.DWebView;

public class ArtWebActivity_ViewBinding implements Unbinder {
  private ArtWebActivity target;

  public ArtWebActivity_ViewBinding(ArtWebActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from source or the view has
    // another type, so layout and field types must match.
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'viewContainer'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'webView'", DWebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'stateLayout'", StateLayout.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ArtWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    // Once webView is nulled here, the activity's null-checked methods skip it.
    target.webView = null;
    target.stateLayout = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
  }
}
