/*
 * Binds RealnamePopup's two text fields by id from the source view, and clears them again in
 * unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class RealnamePopup_ViewBinding implements Unbinder {
    private RealnamePopup target;

    public RealnamePopup_ViewBinding(RealnamePopup target, View source) {
        this.target = target;

        // Throws if either id is missing from source or has the wrong view type.
        target.tv_to_argument = Utils.findRequiredViewAsType(source, R.id.tv_to_argument, "field 'tv_to_argument'", AppCompatTextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RealnamePopup target = this.target;
        // unbind can run only once: after target is set to null, a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_to_argument = null;
        target.tv_note = null;
    }
}
