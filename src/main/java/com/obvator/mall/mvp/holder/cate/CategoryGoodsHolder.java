/*
 * Shows one category entry as a list row with a text label and an icon loaded through the app-wide
 * image loader. The constructor binds the two views and fetches the loader once. Each setData call
 * then reuses both, so setData must come after construction.
 */
package com.obvator.mall.mvp.holder.cate;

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

public class CategoryGoodsHolder extends BaseHolder<Category> {

    @BindView(R.id.category_goods_image_view)
    AppCompatImageView goodsImageView;

    @BindView(R.id.category_goods_text_view)
    AppCompatTextView goodsTextView;

    /**
     * Taken from the shared app component in the constructor and kept for the holder's lifetime,
     * so image loads do not look it up for every row.
     */
    private ImageLoader imageLoader;

    public CategoryGoodsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(Category data, int position) {
        if (data == null) return;
        // Position 0 always gets a fixed label whatever the item's name, so the first row reads as
        // a catch-all entry. Other rows write categoryName only when it is non-empty; otherwise
        // the text view keeps whatever it already shows.
        if (position == 0) {
            goodsTextView.setText("全部");
        } else {
            if (!TextUtils.isEmpty(data.categoryName)) {
                goodsTextView.setText(data.categoryName);
            }
        }
        // The icon is loaded for every row, position 0 included, using data.icon as the url.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.imageView(goodsImageView);
        builder.url(data.icon);
        imageLoader.loadImage(getContext(), builder.build());
    }
}
