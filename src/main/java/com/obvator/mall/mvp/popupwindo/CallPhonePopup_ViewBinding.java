/*
 * Connects CallPhonePopup's two view fields to views under a root view through
 * Utils.findRequiredViewAsType and clears them in unbind. Because the target is nulled there, a
 * repeated unbind throws IllegalStateException.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CallPhonePopup_ViewBinding implements Unbinder {
    private CallPhonePopup target;

    public CallPhonePopup_ViewBinding(CallPhonePopup target, View source) {
        this.target = target;
        target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", AppCompatTextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);

    }

    @Override
    public void unbind() {
        CallPhonePopup target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.tv_camera = null;
        target.tv_cancel = null;
    }
}
