/*
 * Connects CategoryGoodsHolder's image and text fields to the views with matching ids under the
 * source view, and releases them on unbind. The quoted strings name the field in the exception
 * raised when a required view is missing or is of another type.
 */
package com.obvator.mall.mvp.holder.cate;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CategoryGoodsHolder_ViewBinding implements Unbinder {
    private CategoryGoodsHolder target;

    public CategoryGoodsHolder_ViewBinding(CategoryGoodsHolder target, View source) {
        this.target = target;

        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.category_goods_image_view, "field 'goodsImageView'", AppCompatImageView.class);
        target.goodsTextView = Utils.findRequiredViewAsType(source, R.id.category_goods_text_view, "field 'goodsTextView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Unbinding works only once: target is cleared before the fields, so a second call finds
        // null and throws.
        CategoryGoodsHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImageView = null;
        target.goodsTextView = null;
    }
}
