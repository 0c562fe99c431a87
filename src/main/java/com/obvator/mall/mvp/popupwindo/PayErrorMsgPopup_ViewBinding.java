/*
 * Finds the message text and the confirm button of PayErrorMsgPopup in a view tree and stores them
 * in its fields, then clears them in unbind(). A second unbind() call throws.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class PayErrorMsgPopup_ViewBinding implements Unbinder {
    private PayErrorMsgPopup target;

    public PayErrorMsgPopup_ViewBinding(PayErrorMsgPopup target, View source) {
        this.target = target;

        // Both views are required. A missing id, or a view that is not an AppCompatTextView, makes
        // the lookup fail with an error naming the field.
        target.tv_errorMsg = Utils.findRequiredViewAsType(source, R.id.tv_errorMsg, "field 'tv_errorMsg'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PayErrorMsgPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_errorMsg = null;
        target.tv_sure = null;
    }
}
