/*
 * Shows a trial-product category as a text-only row whose color and weight mark whether it is
 * selected. Selection comes from the response model's isSelected flag. Changing the highlight
 * requires updating that flag and calling setData again.
 */
package com.obvator.mall.mvp.holder.cate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.AppTrailCategoryResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class MainTrialCategoryHolder extends BaseHolder<AppTrailCategoryResponse> {

    @BindView(R.id.category_text_view)
    AppCompatTextView categoryTextView;

    public MainTrialCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AppTrailCategoryResponse data, int position) {
        if (data == null) return;
        // Color and typeface are set in both branches, so a recycled row never keeps the previous
        // item's selected or unselected style.
        if (data.isSelected) {
            categoryTextView.setTextColor(Color.parseColor("#D2000F"));
            categoryTextView.setTypeface(null, Typeface.BOLD);
        } else {
            categoryTextView.setTextColor(Color.parseColor("#3C3E40"));
            categoryTextView.setTypeface(null, Typeface.NORMAL);
        }

        // Text is replaced only for a non-empty categoryName; otherwise the old text stays.
        if (!TextUtils.isEmpty(data.categoryName)) {
            categoryTextView.setText(data.categoryName);
        }
    }
}
