/*
 * Binds ProductCouponPopup's four view fields by looking each id up in the source view, and clears
 * those fields again in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class ProductCouponPopup_ViewBinding implements Unbinder {
    private ProductCouponPopup target;

    public ProductCouponPopup_ViewBinding(ProductCouponPopup target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type. The quoted field name is used in that error message.
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.tv_c_q = Utils.findRequiredViewAsType(source, R.id.tv_c_q, "field 'tv_c_q'", AppCompatTextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", QMUIViewPager.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ProductCouponPopup target = this.target;
        // unbind can run only once: it nulls target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the popup's references to the views.
        target.img_close = null;
        target.tv_c_q = null;
        target.mViewPager = null;
        target.mTabSegment = null;
    }
}
