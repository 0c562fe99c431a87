/*
 * Binds UpdatePasswordActivity's annotated view fields to views under a given root, and clears
 * them again. The constructor looks up each id in source and assigns the view straight into the
 * activity's package-visible fields. unbind nulls the same sixteen fields and drops the target
 * reference, and it may run only once per instance.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null once unbind has run.
     */
    private UpdatePasswordActivity target;

    /**
     * Every lookup is required. A missing id, or a view of another type, makes ButterKnife throw,
     * and the quoted field name goes into that error. Lookups run in field order, so a failure
     * leaves the later fields unset.
     */
    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
        this.target = target;

        // The ids and field names here must match the @BindView annotations on the activity one
        // for one.
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", ClearEditText.class);
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", ClearEditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", ClearEditText.class);
        target.layout_password = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layout_password'", LinearLayout.class);
        target.img_eye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'img_eye'", ImageView.class);
        target.layout_password_old = Utils.findRequiredViewAsType(source, R.id.layout_password_old, "field 'layout_password_old'", LinearLayout.class);
        target.img_eye_old = Utils.findRequiredViewAsType(source, R.id.img_eye_old, "field 'img_eye_old'", ImageView.class);
        target.layout_password_again = Utils.findRequiredViewAsType(source, R.id.layout_password_again, "field 'layout_password_again'", LinearLayout.class);
        target.img_eye_new = Utils.findRequiredViewAsType(source, R.id.img_eye_new, "field 'img_eye_new'", ImageView.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", AppCompatTextView.class);
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", AppCompatTextView.class);
        target.tv_high = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tv_high'", AppCompatTextView.class);
        target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this object no longer holds
        // the activity.
        this.target = null;

        // After this point, code that reads these view fields on the activity sees null.
        target.btn_button = null;
        target.passwordEditText = null;
        target.oldPassword = null;
        target.newPassword = null;
        target.layout_password = null;
        target.img_eye = null;
        target.layout_password_old = null;
        target.img_eye_old = null;
        target.layout_password_again = null;
        target.img_eye_new = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_low = null;
        target.tv_middle = null;
        target.tv_high = null;
        target.layout_login = null;
    }
}
