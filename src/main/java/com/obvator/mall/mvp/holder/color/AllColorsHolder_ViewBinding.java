/*
 * Connects AllColorsHolder's rounded image field to the view with the matching id under source,
 * and nulls it on unbind. A missing view, or one that is not a QMUIRadiusImageView2, makes the
 * constructor throw.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;

public class AllColorsHolder_ViewBinding implements Unbinder {
    private AllColorsHolder target;

    public AllColorsHolder_ViewBinding(AllColorsHolder target, View source) {
        this.target = target;

        target.colorImg = Utils.findRequiredViewAsType(source, R.id.color_img, "field 'colorImg'", QMUIRadiusImageView2.class);
    }

    @Override
    public void unbind() {
        // Target is cleared before the field, so unbind succeeds once and then throws.
        AllColorsHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorImg = null;
    }
}
