/*
 * Binds two text views of AddEmailSuccessActivity. The constructor finds each one by id in the
 * given root view and stores it on the target, and unbind clears those fields again.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AddEmailSuccessActivity_ViewBinding implements Unbinder {
    private AddEmailSuccessActivity target;

    public AddEmailSuccessActivity_ViewBinding(AddEmailSuccessActivity target, View source) {
        this.target = target;

        target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AddEmailSuccessActivity target = this.target;
        // A second unbind call fails here, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_to_main = null;
        target.tv_detail = null;
    }
}
