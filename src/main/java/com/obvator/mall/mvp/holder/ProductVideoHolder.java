/*
 * Prepares a product video row. It reads the video's width and height from its URL, sizes the
 * player to keep that ratio, points the player at the URL and loads a cover into the player's
 * poster view. The metadata is read synchronously inside setData through MediaMetadataRetriever,
 * with a fixed User-Agent header. The retriever is released whether or not the read succeeds. If
 * either dimension cannot be read, the rest of the setup is skipped.
 */
package com.obvator.mall.mvp.holder;

import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.model.entity.product.ProductImage;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.HashMap;

public class ProductVideoHolder extends BaseHolder<ProductImage> {

    @BindView(R.id.videoplayer)
    JzvdStd jzvdStd;

    private ImageLoader imageLoader;

    public ProductVideoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Taken once per holder and reused for each cover load.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductImage data, int position) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // These headers go only with the metadata read; the player setup below receives just the
        // URL.
        HashMap<String, String> extramHeaders = new HashMap<>();
        extramHeaders.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
        int w = 0;
        int h = 0;
        try {
            retriever.setDataSource(data.img, extramHeaders);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // Integer.valueOf throws NumberFormatException for a null or non-numeric string, and
            // the RuntimeException catch below absorbs it.
            w = Integer.valueOf(width);
            h = Integer.valueOf(height);
        } catch (RuntimeException e) {
            // Unreadable source or missing size: w and h stay zero and the player is not set up.
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // Nothing more to do if releasing fails.
            }
        }

        // If w or h is still zero, nothing below runs, so the player keeps the size and source it
        // had before this call.
        if (h != 0 && w != 0) {
            // Square videos also take this branch, because w equals h.
            if (w >= h) {
                // 横视频
                int screenWidth = ScreenUtils.getScreenWidth(getContext());
                ViewGroup.LayoutParams lp = jzvdStd.getLayoutParams();
                // Height is scaled to the full screen width and the width is left as laid out.
                // Example: a screen width of 1080 and a 1920x1080 video give 1080 * 1080 / 1920 =
                // 607 after integer division.
                lp.height = screenWidth * h / w;
                jzvdStd.setLayoutParams(lp);
            } else {
                // 竖屏视频
                int baseWidth = ScreenUtils.dp2px(getContext(), 375.0F);
                ViewGroup.LayoutParams lp = jzvdStd.getLayoutParams();
                // Width is scaled against the value dp2px returns for 375, and the height is left
                // as laid out. Example: if that value is 1125 and the video is 720x1280, the width
                // becomes 1125 * 720 / 1280 = 632.
                lp.width = baseWidth * w / h;
                jzvdStd.setLayoutParams(lp);
            }
            // The title argument is empty, and SCREEN_NORMAL sets the player up in normal mode
            // rather than fullscreen.
            jzvdStd.setUp("" + data.img, "", Jzvd.SCREEN_NORMAL);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .frame(1000000L)
                    .centerCrop();
            GlideImageConfig.Builder builder = GlideImageConfig.builder();
            builder.url(data.img);
            builder.placeholder(R.mipmap.product_placeholder);
            builder.errorPic(R.mipmap.product_placeholder);
            // The cover is loaded from the video URL itself into the player's poster view, with the
            // same resource as placeholder and error image.
            builder.imageView(jzvdStd.posterImageView);
            imageLoader.loadImage(getContext(), builder.build());
            // This is a static call on Jzvd, so the display type it sets is not tied to jzvdStd.
            // It runs after the cover request has been issued.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        }
    }

}
