/*
 * Shows one product image in a list by passing its coverUrl to the app-wide image loader, with a
 * placeholder resource set on the request.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.model.entity.product.ProductImage;
import com.obvator.mall.widget.list.BaseHolder;

public class ProductImageHolder extends BaseHolder<ProductImage> {

    @BindView(R.id.image)
    ImageView image;


    private ImageLoader imageLoader;

    public ProductImageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The loader is taken once per holder from the app component and reused on every setData
        // call.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductImage data, int position) {
        // A fresh config is built on each call, so the URL, target view and placeholder always
        // match the current item.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.coverUrl);
        builder.imageView(image);
        builder.placeholder(R.mipmap.product_placeholder);
        imageLoader.loadImage(itemView.getContext(), builder.build());
    }
}
