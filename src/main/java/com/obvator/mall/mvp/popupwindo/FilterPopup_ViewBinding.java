/*
 * Finds each view by id in the inflated popup, stores it in the matching package-private field of
 * FilterPopup, and clears those fields again on unbind. ButterKnife.bind(this) in
 * FilterPopup.onCreate() creates this binding, so a missing id or a wrong view type fails at that
 * point.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;

public class FilterPopup_ViewBinding implements Unbinder {
    /**
     * Holds the popup while it is bound; unbind() sets it to null so that a repeated call can be
     * detected.
     */
    private FilterPopup target;

    @UiThread
    public FilterPopup_ViewBinding(FilterPopup target, View source) {
        this.target = target;
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'",
            AppCompatTextView.class);
        target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'",
            AppCompatTextView.class);
        target.tv_has = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'",
            AppCompatTextView.class);
        target.tv_trial = Utils.findRequiredViewAsType(source, R.id.tv_trial, "field 'tv_trial'",
            AppCompatTextView.class);
        target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'",
            AppCompatTextView.class);
        target.ed_min = Utils.findRequiredViewAsType(source, R.id.ed_min, "field 'ed_min'", AppCompatEditText.class);
        target.ed_max = Utils.findRequiredViewAsType(source, R.id.ed_max, "field 'ed_max'", AppCompatEditText.class);
        target.floatlayout_brand = Utils.findRequiredViewAsType(source, R.id.floatlayout_brand, "field 'floatlayout_brand'",
            QMUIFloatLayout.class);
        target.floatlayout_area = Utils.findRequiredViewAsType(source, R.id.floatlayout_area, "field 'floatlayout_area'",
                QMUIFloatLayout.class);
        target.btn_clean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btn_clean'", AppCompatButton.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterPopup target = this.target;
        // A second unbind() finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every bound field is set to null so the popup no longer holds references to these views
        // after unbinding.
        target.tv_area = null;
        target.tv_brand = null;
        target.tv_has = null;
        target.tv_trial = null;
        target.tv_market = null;
        target.ed_min = null;
        target.ed_max = null;
        target.floatlayout_brand = null;
        target.floatlayout_area = null;
        target.btn_clean = null;
        target.btn_sure = null;
    }
}
