/*
 * Gives a DeleteCollectionSubPopup its tv_cancel and tv_sure from the views under source, and
 * clears both fields on unbind().
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class DeleteCollectionSubPopup_ViewBinding implements Unbinder {
    private DeleteCollectionSubPopup target;

    public DeleteCollectionSubPopup_ViewBinding(DeleteCollectionSubPopup target, View source) {
        this.target = target;

        // Each id is required: a missing or wrongly typed view stops the binding with an
        // exception.
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DeleteCollectionSubPopup target = this.target;
        // Guards against a repeated unbind(), since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_sure = null;
    }
}
