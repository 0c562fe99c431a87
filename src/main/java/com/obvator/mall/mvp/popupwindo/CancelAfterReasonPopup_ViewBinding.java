/*
 * Fills CancelAfterReasonPopup's two text views and its WheelView from the inflated layout, and
 * clears them on unbind. That popup's onCreate uses all three right after binding, so a missing id
 * shows up here as an exception.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.obvator.mall.R;

public class CancelAfterReasonPopup_ViewBinding implements Unbinder {
    private CancelAfterReasonPopup target;

    public CancelAfterReasonPopup_ViewBinding(CancelAfterReasonPopup target, View source) {
        this.target = target;

        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    }

    @Override
    public void unbind() {
        CancelAfterReasonPopup target = this.target;
        // Guards against a repeated unbind: the first call nulls target, so a later call throws
        // instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sure = null;
        target.tv_cancel = null;
        target.wheelview = null;
    }
}
