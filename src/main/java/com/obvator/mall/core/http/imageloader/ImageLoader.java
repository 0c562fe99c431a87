/*
 * Turns a GlideImageConfig into a Glide request: placeholder and error images from its ids,
 * optional rounded corners, then loads the url into its view.
 */
package com.obvator.mall.core.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;

/**
 * Loads images with Glide.
 */
public class ImageLoader {

    public void loadImage(Context context, GlideImageConfig config) {
        RequestOptions options = new RequestOptions().placeholder(config.placeholder).error(config.errorPic);
        // A radius of 0 or less skips the transform; a radius of 8 rounds the corners by 8 pixels.
        if (config.imageRadius > 0) {
            options = options.transform(new RoundedCorners(config.imageRadius));
        }
        Glide.with(context).load(config.url).apply(options).into(config.imageView);
    }
}
