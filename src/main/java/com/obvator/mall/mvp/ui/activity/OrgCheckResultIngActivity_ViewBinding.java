/*
 * Connects OrgCheckResultIngActivity to its inflated layout. The constructor finds twenty-one
 * views by id under the given root and writes each one to the activity field of the same name.
 * unbind nulls the same twenty-one fields. The activity's initView and showAuthResult read these
 * fields, so binding must be complete before either runs. After unbind, any later use of a field
 * finds null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrgCheckResultIngActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null so that a second call is detected and rejected.
     */
    private OrgCheckResultIngActivity target;

    public OrgCheckResultIngActivity_ViewBinding(OrgCheckResultIngActivity target, View source) {
        this.target = target;

        // Lookups fail fast: a missing id or a view of another class raises an exception naming
        // the field from the quoted text, so the layout and the fields must stay in step.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
        target.img_checking_bg = Utils.findRequiredViewAsType(source, R.id.img_checking_bg, "field 'img_checking_bg'", ImageView.class);
        target.tv_checking = Utils.findRequiredViewAsType(source, R.id.tv_checking, "field 'tv_checking'", AppCompatTextView.class);
        target.tv_checking_note = Utils.findRequiredViewAsType(source, R.id.tv_checking_note, "field 'tv_checking_note'", AppCompatTextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatTextView.class);
        target.tv_company_num = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tv_company_num'", AppCompatTextView.class);
        target.tv_company_legal = Utils.findRequiredViewAsType(source, R.id.tv_company_legal, "field 'tv_company_legal'", AppCompatTextView.class);
        target.tv_company_legal_no = Utils.findRequiredViewAsType(source, R.id.tv_company_legal_no, "field 'tv_company_legal_no'", AppCompatTextView.class);
        target.tv_company_start_time = Utils.findRequiredViewAsType(source, R.id.tv_company_start_time, "field 'tv_company_start_time'", AppCompatTextView.class);
        target.tv_company_end_time = Utils.findRequiredViewAsType(source, R.id.tv_company_end_time, "field 'tv_company_end_time'", AppCompatTextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", AppCompatTextView.class);
        target.tv_company_mobile = Utils.findRequiredViewAsType(source, R.id.tv_company_mobile, "field 'tv_company_mobile'", AppCompatTextView.class);
        target.tv_company_fax = Utils.findRequiredViewAsType(source, R.id.tv_company_fax, "field 'tv_company_fax'", AppCompatTextView.class);
        // ed_company_count is bound as a text view; showAuthResult puts the bank account number in
        // it.
        target.ed_company_count = Utils.findRequiredViewAsType(source, R.id.ed_company_count, "field 'ed_company_count'", AppCompatTextView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", AppCompatTextView.class);
        target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", AppCompatTextView.class);
        // img_license is both the target of the thumbnail load and the tap area that opens the
        // full-image popup.
        target.img_license = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'img_license'", ImageView.class);
        // rela_btn wraps the retry button and is switched between visible and gone by
        // showAuthResult, while btn_button carries the click handler.
        target.rela_btn = Utils.findRequiredViewAsType(source, R.id.rela_btn, "field 'rela_btn'", RelativeLayout.class);
        target.btn_button = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgCheckResultIngActivity target = this.target;
        // Rejects a repeated unbind instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first is what makes the guard above trip on later calls.
        this.target = null;

        // Cleared in the same order as they were bound; every field set in the constructor is
        // reset here.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_toolbar_right = null;
        target.img_checking_bg = null;
        target.tv_checking = null;
        target.tv_checking_note = null;
        target.tv_company_name = null;
        target.tv_company_num = null;
        target.tv_company_legal = null;
        target.tv_company_legal_no = null;
        target.tv_company_start_time = null;
        target.tv_company_end_time = null;
        target.tv_company_address = null;
        target.tv_company_mobile = null;
        target.tv_company_fax = null;
        target.ed_company_count = null;
        target.tv_bank_name = null;
        target.tv_open_bank = null;
        target.img_license = null;
        target.rela_btn = null;
        target.btn_button = null;
    }
}
