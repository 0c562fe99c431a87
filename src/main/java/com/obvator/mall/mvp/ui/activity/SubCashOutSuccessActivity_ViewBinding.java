/*
 * Connects SubCashOutSuccessActivity's six text-view fields to views found under a source view.
 * The constructor looks up each id and assigns the view to target, and unbind clears those fields
 * again. unbind works once; a second call throws because target has already been set to null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubCashOutSuccessActivity_ViewBinding implements Unbinder {
    private SubCashOutSuccessActivity target;

    public SubCashOutSuccessActivity_ViewBinding(SubCashOutSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name goes into that error message.
        target.tv_cash_record = Utils.findRequiredViewAsType(source, R.id.tv_cash_record, "field 'tv_cash_record'", AppCompatTextView.class);
        target.tv_cash_out = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tv_cash_out'", AppCompatTextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", AppCompatTextView.class);
        target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", AppCompatTextView.class);
        target.tv_bank_time = Utils.findRequiredViewAsType(source, R.id.tv_bank_time, "field 'tv_bank_time'", AppCompatTextView.class);
        target.tv_arrvie_time = Utils.findRequiredViewAsType(source, R.id.tv_arrvie_time, "field 'tv_arrvie_time'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        SubCashOutSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any repeated call fails at the check above.
        this.target = null;

        target.tv_cash_record = null;
        target.tv_cash_out = null;
        target.tv_account = null;
        target.tv_apply_time = null;
        target.tv_bank_time = null;
        target.tv_arrvie_time = null;

    }
}
