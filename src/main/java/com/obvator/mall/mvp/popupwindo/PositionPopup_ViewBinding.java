/*
 * Finds the confirm and cancel texts and the wheel of PositionPopup in a view tree and stores them
 * in its fields, then clears them in unbind(). Each lookup requires the id to hold the given view
 * type and fails with a message naming the field otherwise. A second unbind() throws.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.obvator.mall.R;

public class PositionPopup_ViewBinding implements Unbinder {
    private PositionPopup target;

    public PositionPopup_ViewBinding(PositionPopup target, View source) {
        this.target = target;

        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        // Must be a contrarywind WheelView, since the popup sets its adapter and colors.
        target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    }

    @Override
    public void unbind() {
        PositionPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are nulled, marking the binding as cleared.
        this.target = null;

        target.tv_sure = null;
        target.tv_cancel = null;
        target.wheelview = null;
    }
}
