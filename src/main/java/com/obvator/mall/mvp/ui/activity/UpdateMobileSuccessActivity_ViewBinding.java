/*
 * Links UpdateMobileSuccessActivity's two text fields to their layout views and clears them on
 * unbind. The constructor looks up each view by id in source and casts it.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UpdateMobileSuccessActivity_ViewBinding implements Unbinder {
    private UpdateMobileSuccessActivity target;

    public UpdateMobileSuccessActivity_ViewBinding(UpdateMobileSuccessActivity target, View source) {
        this.target = target;

        target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UpdateMobileSuccessActivity target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_to_main = null;
        target.tv_detail = null;
    }
}
