/*
 * Wires RechargeTranDetailActivity's view fields to views found under a source view and later
 * clears them. The constructor looks up each id, including the LinearLayout for the download-code
 * row, and casts it to the field's declared type. unbind nulls the same fields so the activity no
 * longer references the views. Because findRequiredViewAsType is the required lookup, a missing id
 * or a mismatched view class throws during construction rather than leaving a null field behind.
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

public class RechargeTranDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private RechargeTranDetailActivity target;

    public RechargeTranDetailActivity_ViewBinding(RechargeTranDetailActivity target, View source) {
        this.target = target;

        // The quoted field description appears only in the exception message when this view is
        // missing or has the wrong class.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
        target.tv_trandno = Utils.findRequiredViewAsType(source, R.id.tv_trandno, "field 'tv_trandno'", AppCompatTextView.class);
        target.tv_inout = Utils.findRequiredViewAsType(source, R.id.tv_inout, "field 'tv_inout'", AppCompatTextView.class);
        target.tv_trandtime = Utils.findRequiredViewAsType(source, R.id.tv_trandtime, "field 'tv_trandtime'", AppCompatTextView.class);
        target.tv_dowmcode = Utils.findRequiredViewAsType(source, R.id.tv_dowmcode, "field 'tv_dowmcode'", AppCompatTextView.class);
        target.tv_receive_company = Utils.findRequiredViewAsType(source, R.id.tv_receive_company, "field 'tv_receive_company'", AppCompatTextView.class);
        target.tv_receive_ac = Utils.findRequiredViewAsType(source, R.id.tv_receive_ac, "field 'tv_receive_ac'", AppCompatTextView.class);
        target.tv_receive_mo = Utils.findRequiredViewAsType(source, R.id.tv_receive_mo, "field 'tv_receive_mo'", AppCompatTextView.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
        // Bound to the LinearLayout class, so the layout_down_code id must refer to a LinearLayout
        // or a subclass of it.
        target.layout_down_code = Utils.findRequiredViewAsType(source, R.id.layout_down_code, "field 'layout_down_code'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RechargeTranDetailActivity target = this.target;
        // A second unbind throws an IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even an unbind that fails partway still counts as done.
        this.target = null;

        // Only the thirteen bound view fields are reset; loadingDialog is left as it is.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_money = null;
        target.tv_status = null;
        target.tv_trandno = null;
        target.tv_inout = null;
        target.tv_trandtime = null;
        target.tv_dowmcode = null;
        target.tv_receive_company = null;
        target.tv_receive_ac = null;
        target.tv_receive_mo = null;
        target.btn_sure = null;
        target.layout_down_code = null;
    }
}
