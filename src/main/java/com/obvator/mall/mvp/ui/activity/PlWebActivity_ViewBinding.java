/*
 * Binds the five views that PlWebActivity uses, looking up each id under the root view and casting
 * it to the field's type. unbind sets the same fields back to null and clears the activity
 * reference, so it can run only once.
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

public class PlWebActivity_ViewBinding implements Unbinder {
  private PlWebActivity target;

  public PlWebActivity_ViewBinding(PlWebActivity target, View source) {
    this.target = target;
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'",
        LinearLayout.class);
    // The layout id dwebView fills the field named webView, which releaseWebView, onBackPressed
    // and the lifecycle methods read.
    target.webView = Utils.findRequiredViewAsType(source, R.id.dwebView, "field 'webView'", DWebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'",
        StateLayout.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'",
        ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'",
        AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PlWebActivity boundTarget = this.target;
    // A repeated unbind finds the reference already cleared and throws instead of nulling the
    // fields twice.
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    boundTarget.viewContainer = null;
    // Once this is null, the null checks in releaseWebView, onResume, onStop, showLoading and
    // showContent skip their web view work.
    boundTarget.webView = null;
    boundTarget.stateLayout = null;
    boundTarget.img_toolbar_left = null;
    boundTarget.tv_toolbar_title = null;
  }
}
