/*
 * Puts three views from a CancelAfterMemoPopup layout into that popup's fields and clears them
 * again. The ButterKnife runtime builds this class and passes it the target and the root view to
 * search. unbind nulls the same three fields, so the binding can be used only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CancelAfterMemoPopup_ViewBinding implements Unbinder {
    private CancelAfterMemoPopup target;

    public CancelAfterMemoPopup_ViewBinding(CancelAfterMemoPopup target, View source) {
        this.target = target;

        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
        target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CancelAfterMemoPopup target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sure = null;
        target.ed_ll = null;
        target.tv_num = null;
    }
}
