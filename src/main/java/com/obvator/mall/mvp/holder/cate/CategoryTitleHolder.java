/*
 * Declares a title holder with one text view field; its constructor passes null as the item view
 * and does not call ButterKnife.bind itself.
 */
package com.obvator.mall.mvp.holder.cate;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseHolder;

public class CategoryTitleHolder extends BaseHolder<Category> {

    @BindView(R.id.category_title_text_view)
    AppCompatTextView categoryTitleTextView;

    protected CategoryTitleHolder() {
        super(null);
    }
}
