/*
 * Looks up CategoryHolder's text view, marker image and container layout by id under the source
 * view, assigns them to the holder's fields, and nulls them again on unbind. A missing or wrongly
 * typed view makes the constructor throw an exception naming the quoted field.
 */
package com.obvator.mall.mvp.holder.cate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CategoryHolder_ViewBinding implements Unbinder {
    private CategoryHolder target;

    public CategoryHolder_ViewBinding(CategoryHolder target, View source) {
        this.target = target;

        target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'categoryTextView'", AppCompatTextView.class);
        target.img_checked = Utils.findRequiredViewAsType(source, R.id.img_checked, "field 'img_checked'", ImageView.class);
        target.layout_category = Utils.findRequiredViewAsType(source, R.id.layout_category, "field 'layout_category'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target locally, then clears it, so unbind runs once and any repeat call throws
        // IllegalStateException.
        CategoryHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTextView = null;
        target.img_checked = null;
        target.layout_category = null;
    }
}
