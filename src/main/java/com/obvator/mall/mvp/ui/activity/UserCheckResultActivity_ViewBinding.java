/*
 * Binds UserCheckResultActivity's eleven annotated view fields to views found by id under the
 * given root, and sets them to null on unbind. The activity reads these fields in initView,
 * initData, showAuthResult and its click handlers. Those calls therefore need the bindings in
 * place, and after unbind they would meet null fields.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UserCheckResultActivity_ViewBinding implements Unbinder {
    private UserCheckResultActivity target;

    /**
     * Each lookup throws when the layout lacks the id or the view has another type, so the layout
     * must provide all eleven views, including ones that showAuthResult only shows later.
     */
    public UserCheckResultActivity_ViewBinding(UserCheckResultActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
        target.img_result = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", AppCompatImageView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", AppCompatTextView.class);
        target.tv_check_type = Utils.findRequiredViewAsType(source, R.id.tv_check_type, "field 'tv_check_type'", AppCompatTextView.class);
        target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
        target.tv_check_detail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tv_check_detail'", AppCompatTextView.class);
        target.tv_com_check = Utils.findRequiredViewAsType(source, R.id.tv_com_check, "field 'tv_com_check'", AppCompatTextView.class);
        target.tv_check_again = Utils.findRequiredViewAsType(source, R.id.tv_check_again, "field 'tv_check_again'", AppCompatTextView.class);
        target.tv_check_back = Utils.findRequiredViewAsType(source, R.id.tv_check_back, "field 'tv_check_back'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated unbind throws instead of nulling
        // them twice. Afterwards every bound field on the activity is null.
        UserCheckResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_toolbar_right = null;
        target.img_result = null;
        target.tv_notice = null;
        target.tv_check_type = null;
        target.layout_btn = null;
        target.tv_check_detail = null;
        target.tv_com_check = null;
        target.tv_check_again = null;
        target.tv_check_back = null;
    }
}
