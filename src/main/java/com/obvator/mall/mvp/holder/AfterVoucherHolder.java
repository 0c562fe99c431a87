/*
 * Shows one voucher image in a list row. The constructor binds img_pic and takes the shared
 * ImageLoader. setData then loads the given URL string into it, with the product placeholder shown
 * until the image arrives.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.widget.list.BaseHolder;

public class AfterVoucherHolder extends BaseHolder<String> {
    @BindView(R.id.img_pic)
    AppCompatImageView img_pic;

    private ImageLoader imageLoader;

    public AfterVoucherHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

    }

    @Override
    public void setData(String data, int position) {
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .imageView(img_pic)
                .url(data)
                .placeholder(R.mipmap.product_placeholder)
                .build());
    }
}
