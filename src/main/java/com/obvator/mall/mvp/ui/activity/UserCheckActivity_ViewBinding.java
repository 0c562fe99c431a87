/*
 * Binds UserCheckActivity's six annotated view fields to views found by id under the given root,
 * and sets them to null again on unbind. initView reads every one of these fields, so binding has
 * to happen before it runs.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UserCheckActivity_ViewBinding implements Unbinder {
    private UserCheckActivity target;

    /**
     * Each lookup throws when the id is missing from the layout or the view has another type, so
     * the layout must contain all six views.
     */
    public UserCheckActivity_ViewBinding(UserCheckActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
        target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agreeCheckBox, "field 'agreeCheckBox'", AppCompatCheckBox.class);
        target.tv_rn_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_rn_xieyi, "field 'tv_rn_xieyi'", AppCompatTextView.class);
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running twice. Afterwards the activity's view fields are null.
        UserCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_toolbar_right = null;
        target.agreeCheckBox = null;
        target.tv_rn_xieyi = null;
        target.btn_button = null;
    }
}
