/*
 * Shows one category as an icon with a caption. The constructor binds the two views and fetches
 * the shared image loader. setData shortens long names and loads the icon URL into the image view.
 */
package com.obvator.mall.mvp.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.widget.list.BaseHolder;

public class MarketIndexCategoryHolder extends BaseHolder<Category> {

    @BindView(R.id.goodsImageView)
    AppCompatImageView goodsImageView;
    @BindView(R.id.goodsTextView)
    AppCompatTextView goodsTextView;

    private ImageLoader imageLoader;

    public MarketIndexCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(Category data, int position) {
        // A null item leaves the row exactly as its previous item left it, including the old icon
        // and caption.
        if (data != null) {
            if (!TextUtils.isEmpty(data.categoryName)) {
                // Names longer than five characters are cut to five plus an ellipsis: "ABCDEFG"
                // becomes "ABCDE...".
                if (data.categoryName.length() > 5) {
                    goodsTextView.setText(data.categoryName.substring(0, 5) + "...");
                } else {
                    goodsTextView.setText(data.categoryName);
                }
            } else {
                // A null or empty name gets two spaces rather than an empty string.
                goodsTextView.setText("  ");
            }
            // No placeholder is set here, unlike the product rows.
            imageLoader.loadImage(getContext(), GlideImageConfig.builder().imageView(goodsImageView).url(data.icon).build());
        }
    }
}
