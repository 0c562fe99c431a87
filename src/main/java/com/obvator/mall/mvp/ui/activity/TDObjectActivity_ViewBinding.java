/*
 * Assigns TDObjectActivity's back icon and title fields from the source view by id, failing if
 * either is missing or has another type. unbind nulls the target and both fields, and a second
 * call throws IllegalStateException.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TDObjectActivity_ViewBinding implements Unbinder {
    private TDObjectActivity target;

    public TDObjectActivity_ViewBinding(TDObjectActivity target, View source) {
        this.target = target;
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TDObjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
    }
}
