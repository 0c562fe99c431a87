/*
 * Fills a DeleteOrderPopup's tv_cancel and tv_sure by id from source; unbind() clears them along
 * with the stored target.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class DeleteOrderPopup_ViewBinding implements Unbinder {
    private DeleteOrderPopup target;

    public DeleteOrderPopup_ViewBinding(DeleteOrderPopup target, View source) {
        this.target = target;

        // Throws if the layout lacks either id or holds a view of another type under it.
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DeleteOrderPopup target = this.target;
        // A second unbind() reaches here with target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.tv_sure = null;
    }
}
