/*
 * Binds and clears the two action views of UpdatePasswordSuccessActivity. The constructor looks up
 * each required id in source and assigns it into the activity, and unbind nulls both fields once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class UpdatePasswordSuccessActivity_ViewBinding implements Unbinder {
    private UpdatePasswordSuccessActivity target;

    public UpdatePasswordSuccessActivity_ViewBinding(UpdatePasswordSuccessActivity target, View source) {
        this.target = target;

        // Both views are required. A missing or mistyped id makes ButterKnife throw with the
        // quoted field name.
        target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        UpdatePasswordSuccessActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, the activity's click targets read as null.
        target.tv_to_main = null;
        target.tv_detail = null;
    }
}
