/*
 * Fills AddAccountBankActivity's seven view fields from an inflated layout and clears them again.
 * The constructor finds each view by id and checks its type. unbind nulls the same fields and
 * works once per binding, since it drops its target first.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AddAccountBankActivity_ViewBinding implements Unbinder {
    private AddAccountBankActivity target;

    public AddAccountBankActivity_ViewBinding(AddAccountBankActivity target, View source) {
        this.target = target;

        // Every lookup is required. A layout missing one of these ids, or holding a view of
        // another type under it, makes the constructor throw with the field's name in the message.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.ed_count = Utils.findRequiredViewAsType(source, R.id.ed_count, "field 'ed_count'", AppCompatEditText.class);
        target.ed_company_count = Utils.findRequiredViewAsType(source, R.id.ed_company_count, "field 'ed_company_count'", AppCompatEditText.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", AppCompatTextView.class);
        target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", AppCompatTextView.class);
        target.btn_add_bank = Utils.findRequiredViewAsType(source, R.id.btn_add_bank, "field 'btn_add_bank'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        AddAccountBankActivity target = this.target;
        // After a successful unbind the target is null, so calling unbind again throws
        // IllegalStateException rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.ed_count = null;
        target.ed_company_count = null;
        target.tv_bank_name = null;
        target.tv_open_bank = null;
        target.btn_add_bank = null;
    }
}
