/*
 * Binds UpdatePswTwoActivity's annotated fields to the title and note texts, the six digit views,
 * the digit row and the submit button in an inflated layout. The constructor looks up each id in
 * source and writes the cast view directly into the activity's fields, which the activity then
 * uses in initView. unbind clears the target and nulls every field, and a second unbind call is
 * rejected.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UpdatePswTwoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings were already released.
     */
    private UpdatePswTwoActivity target;

    @UiThread
    public UpdatePswTwoActivity_ViewBinding(UpdatePswTwoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails immediately if an id is absent from the layout or is not of
        // the requested class, and names the quoted field in the error.
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_pw_title = Utils.findRequiredViewAsType(source, R.id.tv_pw_title, "field 'tv_pw_title'", AppCompatTextView.class);
        target.tv_pw_note = Utils.findRequiredViewAsType(source, R.id.tv_pw_note, "field 'tv_pw_note'", AppCompatTextView.class);

        // The six digit views are bound in order, tv_pw1 to tv_pw6, matching the positions that
        // onSelect and onDelete choose by list size.
        target.tv_pw1 = Utils.findRequiredViewAsType(source, R.id.tv_pw1, "field 'tv_pw1'", AppCompatTextView.class);
        target.tv_pw2 = Utils.findRequiredViewAsType(source, R.id.tv_pw2, "field 'tv_pw2'", AppCompatTextView.class);
        target.tv_pw3 = Utils.findRequiredViewAsType(source, R.id.tv_pw3, "field 'tv_pw3'", AppCompatTextView.class);
        target.tv_pw4 = Utils.findRequiredViewAsType(source, R.id.tv_pw4, "field 'tv_pw4'", AppCompatTextView.class);
        target.tv_pw5 = Utils.findRequiredViewAsType(source, R.id.tv_pw5, "field 'tv_pw5'", AppCompatTextView.class);
        target.tv_pw6 = Utils.findRequiredViewAsType(source, R.id.tv_pw6, "field 'tv_pw6'", AppCompatTextView.class);
        target.layout_pw = Utils.findRequiredViewAsType(source, R.id.layout_pw, "field 'layout_pw'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePswTwoActivity target = this.target;
        // Throws on a repeated unbind; the target is cleared before the fields are nulled, so any
        // later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null so the activity no longer refers to views after
        // unbinding.
        target.btn_button = null;
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_pw_title = null;
        target.tv_pw_note = null;
        target.tv_pw1 = null;
        target.tv_pw2 = null;
        target.tv_pw3 = null;
        target.tv_pw4 = null;
        target.tv_pw5 = null;
        target.tv_pw6 = null;
        target.layout_pw = null;
    }
}
