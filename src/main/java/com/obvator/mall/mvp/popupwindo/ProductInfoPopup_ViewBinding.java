/*
 * Binds ProductInfoPopup's list and close-icon fields by id from the source view, and clears them
 * again in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ProductInfoPopup_ViewBinding implements Unbinder {
    private ProductInfoPopup target;

    public ProductInfoPopup_ViewBinding(ProductInfoPopup target, View source) {
        this.target = target;

        // Throws if either id is missing from source or has the wrong view type.
        target.rc_pro_info = Utils.findRequiredViewAsType(source, R.id.rc_pro_info, "field 'rc_pro_info'", RecyclerView.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductInfoPopup target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_pro_info = null;
        target.img_close = null;
    }
}
