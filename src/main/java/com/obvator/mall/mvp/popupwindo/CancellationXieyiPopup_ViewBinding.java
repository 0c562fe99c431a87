/*
 * Looks up CancellationXieyiPopup's single tv_errorMsg view in the inflated layout and clears it
 * on unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CancellationXieyiPopup_ViewBinding implements Unbinder {
    private CancellationXieyiPopup target;

    public CancellationXieyiPopup_ViewBinding(CancellationXieyiPopup target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no tv_errorMsg or it is not an AppCompatTextView.
        target.tv_errorMsg = Utils.findRequiredViewAsType(source, R.id.tv_errorMsg, "field 'tv_errorMsg'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CancellationXieyiPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_errorMsg = null;
    }
}
