/*
 * Fills CategoryTitleHolder's single title field from the view with the matching id under source,
 * and clears it again on unbind. A missing id or a view of another type throws an exception naming
 * the quoted field.
 */
package com.obvator.mall.mvp.holder.cate;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CategoryTitleHolder_ViewBinding implements Unbinder {
    private CategoryTitleHolder target;

    public CategoryTitleHolder_ViewBinding(CategoryTitleHolder target, View source) {
        this.target = target;

        target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.category_title_text_view, "field 'categoryTitleTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // The target reference serves as the bound flag: once it is nulled, any further unbind
        // throws instead of touching the holder.
        CategoryTitleHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTitleTextView = null;
    }
}
