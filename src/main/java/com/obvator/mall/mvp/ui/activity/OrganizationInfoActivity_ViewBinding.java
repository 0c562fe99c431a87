/*
 * Binds the views of OrganizationInfoActivity's layout to that activity's fields and later
 * releases them again. The constructor looks up each of the twenty-two view ids under the given
 * root view and assigns the result, cast to the expected widget class, to the matching field on
 * the target. unbind clears the same fields and drops the target reference. The constructor must
 * run before unbind, and unbind may run only once, because a second call finds no target and
 * throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class OrganizationInfoActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private OrganizationInfoActivity target;

    /**
     * view is the root that is searched. Each lookup goes through findRequiredViewAsType, which
     * throws instead of returning null when the id is missing or the view has another class. The
     * quoted field name is what appears in that exception message.
     */
    public OrganizationInfoActivity_ViewBinding(OrganizationInfoActivity target, View view) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(view, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
        target.tv_company_long_time = Utils.findRequiredViewAsType(view, R.id.tv_company_long_time, "field 'tv_company_long_time'", AppCompatTextView.class);
        // Several tv_ fields, this one among them, are looked up as AppCompatEditText rather than
        // a text view, so the activity's field must be declared with a compatible type or the cast
        // fails.
        target.tv_company_name = Utils.findRequiredViewAsType(view, R.id.tv_company_name, "field 'tv_company_name'", AppCompatEditText.class);
        target.tv_company_num = Utils.findRequiredViewAsType(view, R.id.tv_company_num, "field 'tv_company_num'", AppCompatEditText.class);
        target.tv_company_legal = Utils.findRequiredViewAsType(view, R.id.tv_company_legal, "field 'tv_company_legal'", AppCompatEditText.class);
        target.tv_company_legal_no = Utils.findRequiredViewAsType(view, R.id.tv_company_legal_no, "field 'tv_company_legal_no'", AppCompatEditText.class);
        target.tv_company_start_time = Utils.findRequiredViewAsType(view, R.id.tv_company_start_time, "field 'tv_company_start_time'", AppCompatTextView.class);
        target.tv_company_end_time = Utils.findRequiredViewAsType(view, R.id.tv_company_end_time, "field 'tv_company_end_time'", AppCompatTextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(view, R.id.tv_company_address, "field 'tv_company_address'", AppCompatEditText.class);
        target.tv_company_mobile = Utils.findRequiredViewAsType(view, R.id.tv_company_mobile, "field 'tv_company_mobile'", AppCompatEditText.class);
        target.tv_company_fax = Utils.findRequiredViewAsType(view, R.id.tv_company_fax, "field 'tv_company_fax'", AppCompatEditText.class);
        target.ed_company_count = Utils.findRequiredViewAsType(view, R.id.ed_company_count, "field 'ed_company_count'", AppCompatEditText.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(view, R.id.tv_bank_name, "field 'tv_bank_name'", AppCompatTextView.class);
        target.tv_open_bank = Utils.findRequiredViewAsType(view, R.id.tv_open_bank, "field 'tv_open_bank'", AppCompatTextView.class);
        // The two card images and their two buttons are looked up as QMUIRadiusImageView2, so
        // those activity fields must be declared with that class or one of its supertypes.
        target.img_card_face = Utils.findRequiredViewAsType(view, R.id.img_card_face, "field 'img_card_face'", QMUIRadiusImageView2.class);
        target.img_card_face_btn = Utils.findRequiredViewAsType(view, R.id.img_card_face_btn, "field 'img_card_face_btn'", QMUIRadiusImageView2.class);
        target.img_card_back = Utils.findRequiredViewAsType(view, R.id.img_card_back, "field 'img_card_back'", QMUIRadiusImageView2.class);
        target.img_card_back_btn = Utils.findRequiredViewAsType(view, R.id.img_card_back_btn, "field 'img_card_back_btn'", QMUIRadiusImageView2.class);
        target.img_license = Utils.findRequiredViewAsType(view, R.id.img_license, "field 'img_license'", ImageView.class);
        target.btn_button = Utils.findRequiredViewAsType(view, R.id.btn_button, "field 'btn_button'", AppCompatButton.class);
    }

    /**
     * Undoes the constructor by setting every field it assigned back to null, so the activity no
     * longer references the views once it is torn down.
     */
    @Override
    public void unbind() {
        OrganizationInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so any later call to unbind hits the
        // check above and throws IllegalStateException.
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_toolbar_right = null;
        target.tv_company_long_time = null;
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
        target.img_card_face = null;
        target.img_card_face_btn = null;
        target.img_card_back = null;
        target.img_card_back_btn = null;
        target.img_license = null;
        target.btn_button = null;
    }
}
