/*
 * Binds UrlPdfWebActivity's WebView, back icon and title views by id, and clears them on unbind.
 * Because unbind nulls webView, destroyWebView only logs and returns if unbind has already run.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UrlPdfWebActivity_ViewBinding implements Unbinder {
    private UrlPdfWebActivity target;

    public UrlPdfWebActivity_ViewBinding(UrlPdfWebActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks any of the three ids or a view has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'webView'", WebView.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UrlPdfWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind finds null and throws.
        this.target = null;

        target.webView = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
    }
}
