/*
 * Attaches a DelCancellationNotePopup's two text views from a given root view, and later detaches
 * them. The constructor fills tv_cancel and tv_sure by id; unbind() nulls both fields and drops
 * the target, so it can run only once per binding.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class DelCancellationNotePopup_ViewBinding implements Unbinder {
    private DelCancellationNotePopup target;

    public DelCancellationNotePopup_ViewBinding(DelCancellationNotePopup target, View source) {
        this.target = target;

        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DelCancellationNotePopup target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_sure = null;
    }
}
