/*
 * Binds and clears the single text view field of a CouponCategoryHolder. unbind nulls the field
 * and throws if called a second time.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CouponCategoryHolder_ViewBinding implements Unbinder {
    private CouponCategoryHolder target;

    /**
     * Throws, naming categoryTextView, if the id is missing or is not an AppCompatTextView.
     */
    public CouponCategoryHolder_ViewBinding(CouponCategoryHolder target, View source) {
        this.target = target;

        target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'categoryTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CouponCategoryHolder target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTextView = null;
    }
}
