package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.widget.ClearEditText;

/**
 * Wires the views of a LoginActivity into its fields and clears them again. Each instance serves
 * one target and can be unbound only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    /**
     * Every lookup is required. If the layout lacks one of these ids, or the view has another
     * type, construction throws and no later field is set. The quoted text only names the field in
     * that error.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.tv_sms_login = Utils.findRequiredViewAsType(source, 2131232140, "field 'tv_sms_login'", AppCompatTextView.class);
        target.tv_secret_login = Utils.findRequiredViewAsType(source, 2131232125, "field 'tv_secret_login'", AppCompatTextView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, 2131231956, "field 'tv_forget'", AppCompatTextView.class);
        target.btn_button = Utils.findRequiredViewAsType(source, 2131230883, "field 'btn_button'", AppCompatButton.class);
        target.btn_sms = Utils.findRequiredViewAsType(source, 2131230913, "field 'btn_sms'", AppCompatButton.class);
        target.mobileEditText = Utils.findRequiredViewAsType(source, 2131231425, "field 'mobileEditText'", ClearEditText.class);
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, 2131232245, "field 'verificationCodeEditText'", ClearEditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, 2131231495, "field 'passwordEditText'", ClearEditText.class);
        target.layout_password = Utils.findRequiredViewAsType(source, 2131231315, "field 'layout_password'", LinearLayout.class);
        target.img_eye = Utils.findRequiredViewAsType(source, 2131231163, "field 'img_eye'", ImageView.class);
        target.agreeCheckBox = Utils.findRequiredViewAsType(source, 2131230805, "field 'agreeCheckBox'", AppCompatCheckBox.class);
        target.protocolTipsTextView = Utils.findRequiredViewAsType(source, 2131231524, "field 'protocolTipsTextView'", AppCompatTextView.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, 2131231230, "field 'img_toolbar_left'", ImageView.class);
        target.img_toolbar_right = Utils.findRequiredViewAsType(source, 2131231231, "field 'img_toolbar_right'", ImageView.class);
        target.layout_login = Utils.findRequiredViewAsType(source, 2131231308, "field 'layout_login'", LinearLayout.class);
        target.layout_sms = Utils.findRequiredViewAsType(source, 2131231344, "field 'layout_sms'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading and clearing target before touching any field makes a second unbind fail at once
        // instead of nulling the fields again.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views be freed with the layout even while the activity
        // object lives on.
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
