/*
 * Shows a banner page from a plain image URL string rather than a model object. initView finds the
 * image view and sets its crop mode, and updateUI hands the URL to the shared image loader with
 * one placeholder for both the loading and error states.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;

public class ImageBannerHolder extends Holder<String> {

    private ImageView imageView;
    private ImageLoader imageLoader;

    public ImageBannerHolder(View itemView) {
        super(itemView);
        // Takes the loader from the app component once per holder, so each page reuses it.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();

    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.bannerImageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void updateUI(String img) {
        // Returns without loading if the item view has no context.
        if(itemView.getContext() == null) return;
        imageLoader.loadImage(itemView.getContext(),
                GlideImageConfig.builder()
                        .url(img)
                        .placeholder(R.mipmap.banner_placeholder)
                        .errorPic(R.mipmap.banner_placeholder)
                        .imageView(imageView)
                        .build());
    }

}
