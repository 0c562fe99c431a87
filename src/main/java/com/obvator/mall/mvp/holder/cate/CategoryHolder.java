/*
 * Renders a category row in a selectable list, switching between a checked and an unchecked look
 * based on the item's check flag. Both branches set the marker, background, text color and weight.
 * A recycled row therefore never keeps the other state's styling.
 */
package com.obvator.mall.mvp.holder.cate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseHolder;

public class CategoryHolder extends BaseHolder<Category> {

    @BindView(R.id.category_text_view)
    AppCompatTextView categoryTextView;

    @BindView(R.id.img_checked)
    ImageView img_checked;

    @BindView(R.id.layout_category)
    LinearLayout layout_category;

    public CategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Category data, int position) {
        if (data == null) return;
        // Checked rows show the marker image, a white background and bold text. Unchecked rows
        // hide the marker with GONE, so it takes no space, and use the other background color and
        // normal weight.
        if (data.check) {
            img_checked.setVisibility(View.VISIBLE);
            layout_category.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            categoryTextView.setTextColor(Color.parseColor("#3C3E40"));
            categoryTextView.setTypeface(null, Typeface.BOLD);
        } else {
            img_checked.setVisibility(View.GONE);
            layout_category.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f0f4fa));
            categoryTextView.setTextColor(Color.parseColor("#707473"));
            categoryTextView.setTypeface(null, Typeface.NORMAL);
        }

        // Only a non-empty name is written; a null or empty name leaves the previous text in
        // place.
        if (!TextUtils.isEmpty(data.categoryName)) {
            categoryTextView.setText(data.categoryName);
        }
    }
}
