/*
 * Connects SetPayWordSuccessActivity's four view fields to views in a given root view, and unbind
 * nulls them along with the target. A second unbind throws, because the target is already null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SetPayWordSuccessActivity_ViewBinding implements Unbinder {
    private SetPayWordSuccessActivity target;

    public SetPayWordSuccessActivity_ViewBinding(SetPayWordSuccessActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view is not
        // of the field's type.
        target.tv_to_next = Utils.findRequiredViewAsType(source, R.id.tv_to_next, "field 'tv_to_next'", AppCompatTextView.class);
        target.layout_acc = Utils.findRequiredViewAsType(source, R.id.layout_acc, "field 'layout_acc'", LinearLayout.class);
        target.tv_to_main = Utils.findRequiredViewAsType(source, R.id.tv_to_main, "field 'tv_to_main'", AppCompatTextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", AppCompatTextView.class);

    }

    @Override
    public void unbind() {
        SetPayWordSuccessActivity target = this.target;
        // Reached on a repeated unbind, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_to_next = null;
        target.layout_acc = null;
        target.tv_to_main = null;
        target.tv_detail = null;

    }
}
