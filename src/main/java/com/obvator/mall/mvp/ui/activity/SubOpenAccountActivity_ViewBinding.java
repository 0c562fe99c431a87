/*
 * Connects SubOpenAccountActivity's fifteen view fields to views found under a source view. These
 * are the toolbar, company labels, document images, contact inputs, agreement checkbox and text,
 * and submit button. The constructor assigns each field from its layout id, and unbind nulls all
 * of them. unbind can succeed only once, because it clears target first and throws when target is
 * already null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class SubOpenAccountActivity_ViewBinding implements Unbinder {
    private SubOpenAccountActivity target;

    public SubOpenAccountActivity_ViewBinding(SubOpenAccountActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class; the quoted string names the field in that error.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatTextView.class);
        target.tv_company_num = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tv_company_num'", AppCompatTextView.class);
        target.tv_company_legal = Utils.findRequiredViewAsType(source, R.id.tv_company_legal, "field 'tv_company_legal'", AppCompatTextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", AppCompatTextView.class);
        // Both ID image fields are checked against QMUIRadiusImageView2, so the layout must use
        // that view class for these ids; the license image only needs to be an ImageView.
        target.img_id_front = Utils.findRequiredViewAsType(source, R.id.img_id_front, "field 'img_id_front'", QMUIRadiusImageView2.class);
        target.img_id_rever = Utils.findRequiredViewAsType(source, R.id.img_id_rever, "field 'img_id_rever'", QMUIRadiusImageView2.class);
        target.img_license = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'img_license'", ImageView.class);
        target.ed_person = Utils.findRequiredViewAsType(source, R.id.ed_person, "field 'ed_person'", AppCompatEditText.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", AppCompatEditText.class);
        target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", AppCompatEditText.class);
        target.agreeCheckBox = Utils.findRequiredViewAsType(source, R.id.agreeCheckBox, "field 'agreeCheckBox'", AppCompatCheckBox.class);
        target.protocolTipsTextView = Utils.findRequiredViewAsType(source, R.id.protocolTipsTextView, "field 'protocolTipsTextView'", AppCompatTextView.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        SubOpenAccountActivity target = this.target;
        // Guards against a second unbind, which would otherwise run on an already-cleared
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so code that runs after
        // unbind must not touch them.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_company_name = null;
        target.tv_company_num = null;
        target.tv_company_legal = null;
        target.tv_company_address = null;
        target.img_id_front = null;
        target.img_id_rever = null;
        target.img_license = null;
        target.ed_person = null;
        target.ed_phone = null;
        target.ed_email = null;
        target.agreeCheckBox = null;
        target.protocolTipsTextView = null;
        target.btn_sure = null;
    }
}
