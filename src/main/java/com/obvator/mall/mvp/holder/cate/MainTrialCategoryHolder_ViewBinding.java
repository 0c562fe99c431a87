/*
 * Connects MainTrialCategoryHolder's single text field to the view with the matching id under
 * source, and nulls it on unbind. A missing or wrongly typed view throws an exception naming the
 * quoted field.
 */
package com.obvator.mall.mvp.holder.cate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class MainTrialCategoryHolder_ViewBinding implements Unbinder {
    private MainTrialCategoryHolder target;

    public MainTrialCategoryHolder_ViewBinding(MainTrialCategoryHolder target, View source) {
        this.target = target;

        target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'categoryTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes unbind one-shot; a repeat call throws IllegalStateException.
        MainTrialCategoryHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTextView = null;
    }
}
