package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.mvp.model.entity.shop.BriefProductModel;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.Locale;

public class ShopProHolder extends BaseHolder<BriefProductModel> {
    @BindView(R.id.img_pic)
    QMUIRadiusImageView2 img_pic;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    private ImageLoader imageLoader;

    public ShopProHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(BriefProductModel data, int position) {
        // A null item returns early and leaves the views with whatever a previous bind put there.
        if (data == null) {
            return;
        }
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(data.productImg);
        builder.imageView(img_pic);
        builder.placeholder(R.mipmap.default_image);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        // Locale.US fixes the decimal separator to a dot whatever the device locale. For example,
        // a price of 12.5 becomes "12.50" before formatPrice sees it.
        tv_title.setText("\uffe5" + NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", data.price)));
    }
}
