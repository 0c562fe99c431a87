/*
 * Connects the five views of a DeleteBankSubPopup, two text buttons and three checkboxes, to the
 * root view passed in, and detaches them on unbind(). The popup attaches its click and
 * checked-change listeners only after these fields are filled.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class DeleteBankSubPopup_ViewBinding implements Unbinder {
    private DeleteBankSubPopup target;

    public DeleteBankSubPopup_ViewBinding(DeleteBankSubPopup target, View source) {
        this.target = target;

        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
        // The checkboxes are looked up as AppCompatCheckBox; a view of another type under these
        // ids makes the lookup throw.
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", AppCompatCheckBox.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", AppCompatCheckBox.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        DeleteBankSubPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.tv_cancel = null;
        target.tv_sure = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
    }
}
