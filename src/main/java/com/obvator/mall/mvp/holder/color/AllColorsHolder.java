/*
 * Shows one color entry as a rounded image loaded from the model's logo url through the shared
 * image loader. A default picture is set as the placeholder while the image loads.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.color.ColorModel;
import com.obvator.mall.widget.list.BaseHolder;

public class AllColorsHolder extends BaseHolder<ColorModel> {

    @BindView(R.id.color_img)
    QMUIRadiusImageView2 colorImg;

    /**
     * Fetched once in the constructor from the app component and reused for every bind.
     */
    private ImageLoader imageLoader;

    public AllColorsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }


    @Override
    public void setData(ColorModel data, int position) {
        // Data must be non-null here, because data.logo is read without a check.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.logo);
        builder.imageView(colorImg);
        builder.placeholder(R.drawable.icon_img_default_picture);
        imageLoader.loadImage(itemView.getContext(), builder.build());
    }
}
