/*
 * Binds the help screen's back icon and title view into LoginHelpActivity, and unbind clears both
 * again.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obvator.mall.R;

public class LoginHelpActivity_ViewBinding implements Unbinder {

    private LoginHelpActivity target;

    public LoginHelpActivity_ViewBinding(LoginHelpActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or has a different view type.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        LoginHelpActivity target = this.target;
        // A second unbind throws because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
    }
}
