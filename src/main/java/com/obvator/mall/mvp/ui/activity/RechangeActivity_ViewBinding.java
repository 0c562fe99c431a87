/*
 * Wires RechangeActivity's view fields to views found under a source view and later clears them.
 * The constructor looks up each id and casts it to the field's declared type. unbind nulls the
 * same fields so the activity stops holding the views. findRequiredViewAsType is the required
 * variant, so a missing id or a view of the wrong type throws while the constructor runs, before
 * any field is used.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class RechangeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and unbind relies on that to detect a second
     * call.
     */
    private RechangeActivity target;

    public RechangeActivity_ViewBinding(RechangeActivity target, View source) {
        this.target = target;

        // The quoted field description is only used in the exception message when the lookup or
        // cast fails.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_receive_ac = Utils.findRequiredViewAsType(source, R.id.tv_receive_ac, "field 'tv_receive_ac'", AppCompatTextView.class);
        target.tv_no_copy = Utils.findRequiredViewAsType(source, R.id.tv_no_copy, "field 'tv_no_copy'", AppCompatTextView.class);
        target.tv_receive_mo = Utils.findRequiredViewAsType(source, R.id.tv_receive_mo, "field 'tv_receive_mo'", AppCompatTextView.class);
        target.tv_bank_copy = Utils.findRequiredViewAsType(source, R.id.tv_bank_copy, "field 'tv_bank_copy'", AppCompatTextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
        target.tv_f_money = Utils.findRequiredViewAsType(source, R.id.tv_f_money, "field 'tv_f_money'", AppCompatTextView.class);
        target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", AppCompatTextView.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        RechangeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above already trips for any later call.
        this.target = null;

        // Only the ten bound view fields are reset; loadingDialog and isAccountTo are left as they
        // are.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_receive_ac = null;
        target.tv_no_copy = null;
        target.tv_receive_mo = null;
        target.tv_bank_copy = null;
        target.tv_money = null;
        target.tv_f_money = null;
        target.tv_notes = null;
        target.btn_sure = null;
    }
}
