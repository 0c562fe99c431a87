/*
 * Wires the eight views of AddEmailTwoActivity. The constructor looks up each view by id inside
 * the given root view, checks its type and stores it in the activity field of the same name.
 * unbind nulls the same eight fields.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class AddEmailTwoActivity_ViewBinding implements Unbinder {
    private AddEmailTwoActivity target;

    /**
     * Each lookup is required. A layout that lacks one of these ids, or uses another view type for
     * it, fails here during binding rather than later at first use.
     */
    public AddEmailTwoActivity_ViewBinding(final AddEmailTwoActivity target, View source) {
        this.target = target;

        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", ClearEditText.class);
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
        target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
        target.layout_sms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
        target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddEmailTwoActivity target = this.target;
        // Guards against a second unbind. The target is cleared before the fields, so any repeat
        // call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity object no longer keeps the views reachable.
        target.btn_button = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.mobileEditText = null;
        target.verificationCodeEditText = null;
        target.btn_sms = null;
        target.layout_sms = null;
        target.layout_login = null;
    }
}
