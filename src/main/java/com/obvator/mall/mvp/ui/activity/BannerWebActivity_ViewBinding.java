/*
 * Binds the five view fields of BannerWebActivity, among them the DWebView and the container it
 * sits in, from the layout and clears them on unbind. Each lookup throws if its id is missing or
 * the view has another class.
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

public class BannerWebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private BannerWebActivity activity;

  public BannerWebActivity_ViewBinding(BannerWebActivity activity, View source) {
    this.activity = activity;
    activity.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DWebView.class);
    activity.stateLayout = Utils.findRequiredViewAsType(source, R.id.sl_state_layout, "field 'stateLayout'", StateLayout.class);
    activity.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BannerWebActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that the check above rejects any repeated call.
    this.activity = null;

    activity.viewContainer = null;
    activity.webView = null;
    activity.stateLayout = null;
    activity.img_toolbar_left = null;
    activity.tv_toolbar_title = null;
  }
}
