/*
 * Looks up CancelTrialOrderPopup's tv_cancel and tv_sure in the inflated layout and stores them in
 * its fields. unbind nulls them and rejects a second call.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CancelTrialOrderPopup_ViewBinding implements Unbinder {
    private CancelTrialOrderPopup target;

    public CancelTrialOrderPopup_ViewBinding(CancelTrialOrderPopup target, View source) {
        this.target = target;

        // Throws at once if either id is missing or is not an AppCompatTextView, instead of
        // leaving a null field for onCreate.
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CancelTrialOrderPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_sure = null;
    }
}
