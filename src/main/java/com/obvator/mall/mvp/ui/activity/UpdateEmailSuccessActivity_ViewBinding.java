/*
 * Connects the two link views of UpdateEmailSuccessActivity to its fields, and clears them again
 * on unbind.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UpdateEmailSuccessActivity_ViewBinding implements Unbinder {
    private UpdateEmailSuccessActivity target;

    /**
     * Each lookup throws if the id is missing or has another view type. The quoted name identifies
     * the field.
     */
    public UpdateEmailSuccessActivity_ViewBinding(UpdateEmailSuccessActivity target, View source) {
        this.target = target;

        target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UpdateEmailSuccessActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_to_main = null;
        target.tv_detail = null;
    }
}
