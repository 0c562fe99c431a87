/*
 * Shows one ImgModel as a titled picture: imgName as the caption and img loaded into the image
 * view through the app's image loader, with a placeholder while it loads. Views are bound and the
 * loader fetched once in the constructor, then reused for every item the holder shows.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.shop.ImgModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ZiZhiHolder extends BaseHolder<ImgModel> {

    @BindView(R.id.img_pic)
    AppCompatImageView img_pic;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    private ImageLoader imageLoader;

    public ZiZhiHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(ImgModel data, int position) {
        tv_title.setText(data.imgName);
        // Only a placeholder is set here; no error image is configured.
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .imageView(img_pic)
                .url(data.img)
                .placeholder(R.mipmap.img_ic).build());
    }

}
