/*
 * Binds the seven views of ColorTitleActivity's form and toolbar by id, checking that each exists
 * and has the expected type, and sets all seven fields back to null on unbind.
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

public class ColorTitleActivity_ViewBinding implements Unbinder {
    private ColorTitleActivity target;

    /**
     * Every lookup is required, so a layout missing any of these ids, or one with a mismatched
     * view type, throws here when the view is bound.
     */
    public ColorTitleActivity_ViewBinding(ColorTitleActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_name_num = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tv_name_num'", AppCompatTextView.class);
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", AppCompatEditText.class);
        target.tv_dec_num = Utils.findRequiredViewAsType(source, R.id.tv_dec_num, "field 'tv_dec_num'", AppCompatTextView.class);
        target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", AppCompatEditText.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ColorTitleActivity target = this.target;
        // Clearing target before the fields are nulled makes any later unbind call throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code that runs after unbind must not
        // touch them.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_name_num = null;
        target.ed_name = null;
        target.tv_dec_num = null;
        target.ed_desc = null;
        target.btn_sure = null;
    }
}
