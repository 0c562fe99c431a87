/*
 * Connects OrgAgentCheckActivity's annotated view fields to their views and releases them again.
 * The constructor looks each id up in source and assigns the cast result straight to the target's
 * field, so those fields are filled once it returns. unbind nulls every one of them and the stored
 * target, so a binding can be released once only.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.ClearEditText;

public class OrgAgentCheckActivity_ViewBinding implements Unbinder {
    private OrgAgentCheckActivity target;

    /**
     * Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field
     * from the description string when the id is missing from the layout or the view has another
     * type. A layout change that drops or retypes one of these ids therefore fails here rather
     * than at first use.
     */
    public OrgAgentCheckActivity_ViewBinding(OrgAgentCheckActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
        target.tv_lg_note = Utils.findRequiredViewAsType(source, R.id.tv_lg_note, "field 'tv_lg_note'", AppCompatTextView.class);
        target.tv_type_barcode = Utils.findRequiredViewAsType(source, R.id.tv_type_barcode, "field 'tv_type_barcode'", AppCompatTextView.class);
        target.tv_type_sms = Utils.findRequiredViewAsType(source, R.id.tv_type_sms, "field 'tv_type_sms'", AppCompatTextView.class);
        target.layout_sms = Utils.findRequiredViewAsType(source, R.id.layout_sms, "field 'layout_sms'", LinearLayout.class);
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verificationCodeEditText, "field 'verificationCodeEditText'", ClearEditText.class);
        target.btn_sms = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btn_sms'", AppCompatButton.class);
        target.layout_barcode = Utils.findRequiredViewAsType(source, R.id.layout_barcode, "field 'layout_barcode'", LinearLayout.class);
        target.img_barcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'img_barcode'", AppCompatImageView.class);
        target.layout_wait_sms = Utils.findRequiredViewAsType(source, R.id.layout_wait_sms, "field 'layout_wait_sms'", LinearLayout.class);
        target.tv_sms_note = Utils.findRequiredViewAsType(source, R.id.tv_sms_note, "field 'tv_sms_note'", AppCompatTextView.class);
        target.btn_other_phone = Utils.findRequiredViewAsType(source, R.id.btn_other_phone, "field 'btn_other_phone'", AppCompatTextView.class);
        target.btn_sms_again = Utils.findRequiredViewAsType(source, R.id.btn_sms_again, "field 'btn_sms_again'", AppCompatTextView.class);
        target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
        target.btn_copy_url = Utils.findRequiredViewAsType(source, R.id.btn_copy_url, "field 'btn_copy_url'", AppCompatTextView.class);
        target.btn_barcode_check = Utils.findRequiredViewAsType(source, R.id.btn_barcode_check, "field 'btn_barcode_check'", AppCompatButton.class);
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
        target.btn_save_url = Utils.findRequiredViewAsType(source, R.id.btn_save_url, "field 'btn_save_url'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the field can be cleared before the views are;
        // a second call sees null and throws IllegalStateException instead of clearing twice.
        OrgAgentCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference lets the views be released with the activity's layout; any
        // code touching these fields after unbind gets null.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_toolbar_right = null;

        target.tv_lg_note = null;

        target.tv_type_barcode = null;
        target.tv_type_sms = null;

        target.layout_sms = null;
        target.verificationCodeEditText = null;
        target.btn_sms = null;

        target.layout_barcode = null;
        target.img_barcode = null;

        target.layout_wait_sms = null;
        target.tv_sms_note = null;
        target.btn_other_phone = null;
        target.btn_sms_again = null;

        target.layout_btn = null;
        target.btn_copy_url = null;
        target.btn_barcode_check = null;
        target.btn_button = null;
        target.btn_save_url = null;
    }
}
