/*
 * Shows one Category in a coupon category list. A checked category is drawn red and bold, an
 * unchecked one dark gray and normal.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseHolder;

public class CouponCategoryHolder extends BaseHolder<Category> {
    @BindView(R.id.tv_category)
    AppCompatTextView categoryTextView;

    public CouponCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Category data, int position) {
        // A null item returns early and leaves the row as it was last drawn.
        if (data == null) {
            return;
        }
        // Style is applied on every bind in both branches, so a recycled row never keeps the
        // highlight from a previously checked category.
        if (data.check) {
            categoryTextView.setTextColor(Color.parseColor("#D2000F"));
            categoryTextView.setTypeface(null, Typeface.BOLD);
        } else {
            categoryTextView.setTextColor(Color.parseColor("#3C3E40"));
            categoryTextView.setTypeface(null, Typeface.NORMAL);
        }
        // A null or empty name leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(data.categoryName)) {
            categoryTextView.setText(data.categoryName);
        }
    }

}
