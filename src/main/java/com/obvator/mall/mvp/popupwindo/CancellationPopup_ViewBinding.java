/*
 * Binds CancellationPopup's tv_cancel and tv_sure from its inflated layout. That popup puts its
 * confirmation callback on tv_cancel and only closes from tv_sure, so both ids must be present.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CancellationPopup_ViewBinding implements Unbinder {
    private CancellationPopup target;

    public CancellationPopup_ViewBinding(CancellationPopup target, View source) {
        this.target = target;

        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CancellationPopup target = this.target;
        // The first unbind clears target, so calling it again throws rather than nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_sure = null;
    }
}
