/*
 * Connects BuyerTypePopup's three view fields to views under a root view and clears them again.
 * Each id is fetched as a required AppCompatTextView through Utils.findRequiredViewAsType. unbind
 * nulls the fields and the target, so a second call throws IllegalStateException.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class BuyerTypePopup_ViewBinding implements Unbinder {
    private BuyerTypePopup target;

    public BuyerTypePopup_ViewBinding(BuyerTypePopup target, View source) {
        this.target = target;
        target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", AppCompatTextView.class);
        target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", AppCompatTextView.class);
        target.tv_cancel= Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);

    }

    @Override
    public void unbind() {
        BuyerTypePopup target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.tv_camera = null;
        target.tv_photo = null;
        target.tv_cancel = null;
    }
}
