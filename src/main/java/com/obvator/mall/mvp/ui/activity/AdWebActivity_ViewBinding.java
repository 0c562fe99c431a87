/*
 * Connects AdWebActivity's view fields to the views in an inflated layout and later disconnects
 * them. The constructor looks up each of the five views by id and type and stores it in the
 * activity's field. unbind sets them back to null and works only once.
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

public class AdWebActivity_ViewBinding implements Unbinder {
    private AdWebActivity target;

    public AdWebActivity_ViewBinding(AdWebActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, fails with an
        // exception that names the field. The layout must therefore hold all five views.
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AdWebActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewContainer = null;
        target.webView = null;
        target.stateLayout = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
    }
}
