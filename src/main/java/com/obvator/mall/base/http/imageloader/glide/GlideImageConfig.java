/*
 * Carries one image request for ImageLoader.loadImage: the Builder's setters write straight into a
 * single config object, and build returns that object.
 */
package com.obvator.mall.base.http.imageloader.glide;

import android.widget.ImageView;

/**
 * What ImageLoader loads: the url into the image view, with optional placeholder, error image and
 * corner radius (0 = none).
 */
public class GlideImageConfig {

    public String url;
    public ImageView imageView;
    /**
     * Unset int fields stay 0, and imageRadius is handed to Glide's RoundedCorners only when it is
     * above 0.
     */
    public int placeholder;
    public int errorPic;
    public int imageRadius;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Because every setter writes to this one instance, calling build twice yields the same
         * object, and setters used after build still change it.
         */
        private final GlideImageConfig config = new GlideImageConfig();

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            config.errorPic = errorPic;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            config.imageRadius = imageRadius;
            return this;
        }

        public GlideImageConfig build() {
            return config;
        }
    }
}
