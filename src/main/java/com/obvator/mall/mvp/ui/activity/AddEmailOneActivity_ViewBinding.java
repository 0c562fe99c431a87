/*
 * Connects AddEmailOneActivity's nine view fields to an inflated layout and disconnects them
 * later. The constructor assigns each field by looking up its id in the source view, and unbind
 * sets all nine back to null. One binding object serves one bind and one unbind.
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

public class AddEmailOneActivity_ViewBinding implements Unbinder {
    private AddEmailOneActivity target;

    public AddEmailOneActivity_ViewBinding(AddEmailOneActivity target, View source) {
        this.target = target;

        // Lookups are required and type-checked. If an id is absent or the view is not of the
        // stated class, an exception naming the field is thrown and the fields after it stay
        // unset.
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", AppCompatTextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
        target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
        target.layout_sms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
        target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddEmailOneActivity target = this.target;
        // A second unbind throws IllegalStateException. The target reference is dropped before the
        // fields are cleared so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_button = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_server = null;
        target.tv_phone = null;
        target.verificationCodeEditText = null;
        target.btn_sms = null;
        target.layout_sms = null;
        target.layout_login = null;
    }
}
