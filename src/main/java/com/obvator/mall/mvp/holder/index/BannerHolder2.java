/*
 * Renders one Banner as a banner page image. The constructor takes the app-wide image loader,
 * initView looks up and sets up the image view, and updateUI asks the loader to fetch data.img
 * into it. updateUI depends on the imageView field, which only initView sets, so initView has to
 * have run on this holder first.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.index.home.Banner;

public class BannerHolder2 extends Holder<Banner> {

    private QMUIRadiusImageView2 imageView;
    /**
     * Shared app image loader, taken once in the constructor and reused for every updateUI call.
     */
    private ImageLoader imageLoader;

    public BannerHolder2(View itemView) {
        super(itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.bannerImageView);
        // CENTER_CROP fills the banner box and crops the image edges instead of leaving empty
        // bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void updateUI(Banner data) {
        // Skips loading when the item view has no context, since the loader call needs one.
        if(itemView.getContext() == null) return;
        // The same placeholder shows while loading and on failure, so a broken URL looks the same
        // as a banner that is still loading.
        imageLoader.loadImage(itemView.getContext(),
                GlideImageConfig.builder()
                        .url(data.img)
                        .placeholder(R.mipmap.banner_placeholder)
                        .errorPic(R.mipmap.banner_placeholder)
                        .imageView(imageView)
                        .build());
    }

}
