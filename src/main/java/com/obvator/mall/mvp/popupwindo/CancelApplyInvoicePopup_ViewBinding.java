/*
 * Resolves tv_cancel and tv_sure for CancelApplyInvoicePopup from its inflated layout and nulls
 * them on unbind. Each instance can be unbound only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CancelApplyInvoicePopup_ViewBinding implements Unbinder {
    private CancelApplyInvoicePopup target;

    public CancelApplyInvoicePopup_ViewBinding(CancelApplyInvoicePopup target, View source) {
        this.target = target;

        // A missing id, or a view that is not an AppCompatTextView, makes findRequiredViewAsType
        // throw with the field named in its message.
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CancelApplyInvoicePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_sure = null;
    }
}
