/*
 * Fills the view fields of CheckUserActivity from its inflated layout and empties them again on
 * unbind. The constructor looks up each id under source and casts it to the field's declared type.
 * unbind nulls the same ten fields, so the activity stops holding its views. One instance serves
 * one target, and unbind can succeed only once.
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

public class CheckUserActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
     * cleared.
     */
    private CheckUserActivity target;

    public CheckUserActivity_ViewBinding(CheckUserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or the view is not of the
        // given class; the quoted field name labels that failure.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.layout_sms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
        target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", AppCompatTextView.class);
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
        target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agreeCheckBox, "field 'agreeCheckBox'", AppCompatCheckBox.class);
        target.protocolTipsTextView = Utils.findRequiredViewAsType(source, R.id.protocolTipsTextView, "field 'protocolTipsTextView'", AppCompatTextView.class);
        target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CheckUserActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the check above catches any
        // later unbind call.
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.layout_sms = null;
        target.tv_server = null;
        target.btn_button = null;
        target.agreeCheckBox = null;
        target.protocolTipsTextView = null;
        target.btn_sms = null;
        target.verificationCodeEditText = null;
        target.tv_phone = null;
    }
}
