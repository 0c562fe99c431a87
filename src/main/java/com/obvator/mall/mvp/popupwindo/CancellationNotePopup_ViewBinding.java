/*
 * Resolves tv_errorMsg and tv_sure for CancellationNotePopup, whose onCreate sets the message text
 * and the sure listener on them. unbind nulls both, and only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CancellationNotePopup_ViewBinding implements Unbinder {
    private CancellationNotePopup target;

    public CancellationNotePopup_ViewBinding(CancellationNotePopup target, View source) {
        this.target = target;

        target.tv_errorMsg = Utils.findRequiredViewAsType(source, R.id.tv_errorMsg, "field 'tv_errorMsg'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CancellationNotePopup target = this.target;
        // Unbinding twice throws, because the first call already set target to null. After this
        // the popup's fields are null, so its click and text code must not run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_errorMsg = null;
        target.tv_sure = null;
    }
}
