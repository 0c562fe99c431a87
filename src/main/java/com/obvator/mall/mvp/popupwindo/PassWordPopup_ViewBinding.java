/*
 * Finds each keypad button of PassWordPopup in a given view tree and stores it in the matching
 * field, and unbind() clears those fields again. Utils.findRequiredViewAsType fails with an error
 * naming the field when the id is absent or the view has another type, so the layout must hold all
 * eleven buttons as AppCompatButton. The binding keeps its target until unbind(), which may run
 * only once.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class PassWordPopup_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(). Null afterwards marks the binding as cleared.
     */
    private PassWordPopup target;

    public PassWordPopup_ViewBinding(PassWordPopup target, View source) {
        this.target = target;

        // The quoted text names the field in the failure message if this lookup fails.
        target.tv_num_del = Utils.findRequiredViewAsType(source, R.id.tv_num_del, "field 'tv_num_del'", AppCompatButton.class);
        target.tv_num9 = Utils.findRequiredViewAsType(source, R.id.tv_num9, "field 'tv_num9'", AppCompatButton.class);
        target.tv_num8 = Utils.findRequiredViewAsType(source, R.id.tv_num8, "field 'tv_num8'", AppCompatButton.class);
        target.tv_num7 = Utils.findRequiredViewAsType(source, R.id.tv_num7, "field 'tv_num7'", AppCompatButton.class);
        target.tv_num6 = Utils.findRequiredViewAsType(source, R.id.tv_num6, "field 'tv_num6'", AppCompatButton.class);
        target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", AppCompatButton.class);
        target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", AppCompatButton.class);
        target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", AppCompatButton.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", AppCompatButton.class);
        target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", AppCompatButton.class);
        target.tv_num0 = Utils.findRequiredViewAsType(source, R.id.tv_num0, "field 'tv_num0'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        PassWordPopup target = this.target;
        // A second unbind() call throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding no longer refers to the popup.
        this.target = null;

        target.tv_num_del = null;
        target.tv_num9 = null;
        target.tv_num8 = null;
        target.tv_num7 = null;
        target.tv_num6 = null;
        target.tv_num5 = null;
        target.tv_num4 = null;
        target.tv_num3 = null;
        target.tv_num2 = null;
        target.tv_num1 = null;
        target.tv_num0 = null;
    }
}
