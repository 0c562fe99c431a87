/*
 * Copies sixteen views of the login screen out of an inflated layout into fields of a
 * LoginActivity, and sets them back to null later. The constructor resolves each id under source
 * with ButterKnife's Utils.findRequiredViewAsType, which throws when the id is missing or the view
 * has another type, so a layout without any of these views fails right away. unbind is the only
 * other call; it may run once per binding, after which the activity's view fields are all null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null means the bindings have already been cleared.
     */
    private LoginActivity target;

    /**
     * Lookups run in field order, so the first missing or mistyped view stops the binding, and the
     * fields after it stay unset.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // The quoted field name only goes into the exception message, so a failure names the
        // activity field that could not be bound.
        target.tv_sms_login = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tv_sms_login'", AppCompatTextView.class);
        target.tv_secret_login = Utils.findRequiredViewAsType(source, R.id.tv_secret_login, "field 'tv_secret_login'", AppCompatTextView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", AppCompatTextView.class);
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
        target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
        target.mobileEditText = Utils.findRequiredViewAsType(source, R.id.mobileEditText, "field 'mobileEditText'", ClearEditText.class);
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", ClearEditText.class);
        target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", LinearLayout.class);
        target.img_eye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'img_eye'", ImageView.class);
        target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agreeCheckBox, "field 'agreeCheckBox'", AppCompatCheckBox.class);
        target.protocolTipsTextView = Utils.findRequiredViewAsType(source, R.id.protocolTipsTextView, "field 'protocolTipsTextView'", AppCompatTextView.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.img_toolbar_right = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'img_toolbar_right'", ImageView.class);
        target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
        target.layout_sms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the activity into a local and clears the field before nulling the views, so a
        // second unbind finds null and throws instead of running twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view tree be collected even if the activity
        // object outlives its layout.
        target.tv_sms_login = null;
        target.tv_secret_login = null;
        target.tv_forget = null;
        target.btn_button = null;
        target.btn_sms = null;
        target.mobileEditText = null;
        target.verificationCodeEditText = null;
        target.passwordEditText = null;
        target.layout_password = null;
        target.img_eye = null;
        target.agreeCheckBox = null;
        target.protocolTipsTextView = null;
        target.img_toolbar_left = null;
        target.img_toolbar_right = null;
        target.layout_login = null;
        target.layout_sms = null;
    }
}
