/*
 * Finds the five views WebActivity works with by id in the given source view and assigns them to
 * its fields, and unbind sets them to null again. Every lookup is required, so a layout that lacks
 * any of these ids, or holds a view of another type under one, makes the constructor throw.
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

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call throws.
   */
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    // The view must be a DWebView, and the activity's release code also needs viewContainer bound
    // as its parent.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.webView = null;
    target.stateLayout = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
  }
}
