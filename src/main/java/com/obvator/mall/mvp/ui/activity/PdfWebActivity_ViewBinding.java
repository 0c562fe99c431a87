/*
 * Connects PdfWebActivity's toolbar and WebView fields to its layout: the constructor looks up
 * each required view by id and type, and unbind sets the fields to null, throwing if it is called
 * a second time.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class PdfWebActivity_ViewBinding implements Unbinder {
  private PdfWebActivity target;

  public PdfWebActivity_ViewBinding(PdfWebActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the view is missing or has the
    // wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PdfWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
  }
}
