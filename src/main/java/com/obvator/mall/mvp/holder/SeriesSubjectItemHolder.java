/*
 * Renders one product tile as its name plus its image. It holds no state beyond its views and the
 * app-wide image loader, so each setData call fully redraws the tile.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.list.BaseHolder;
import com.obvator.mall.widget.list.RadiuRectangleImageView;

public class SeriesSubjectItemHolder extends BaseHolder<ProductModel> {

    @BindView(R.id.img_pc)
    RadiuRectangleImageView img_pc;

    @BindView(R.id.tv_txt)
    AppCompatTextView tv_txt;

    private ImageLoader imageLoader;
    public SeriesSubjectItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The loader is fetched once per holder from the app component and reused on every bind.
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductModel data, int position) {
        tv_txt.setText(data.productName);
        // A new config is built on each bind. It pairs this tile's image view with the current
        // product's URL and uses default_image as the placeholder.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.productImg);
        builder.imageView(img_pc);
        builder.placeholder(R.mipmap.default_image);
        imageLoader.loadImage(itemView.getContext(), builder.build());
    }
}
