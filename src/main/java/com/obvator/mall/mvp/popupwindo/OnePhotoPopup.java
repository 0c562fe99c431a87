/*
 * Shows one image in a centered popup whose size limits are the full window width and the app
 * screen height. The image is loaded from imageUrl into a PhotoView through the app's shared
 * ImageLoader, and the back icon or a tap on the photo closes the popup.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.app.AppComponentHolder;

/**
 * 单个图片放大
 */
public class OnePhotoPopup extends CenterPopupView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.photoview)
    PhotoView photoview;
    @BindView(R.id.layout_img)
    LinearLayout layout_img;

    /**
     * Passed to the loader with no emptiness check, unlike KefuPopup.
     */
    private String imageUrl;

    public OnePhotoPopup(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_img;
    }

    /**
     * The maximum width comes from the window width and the height from XPopupUtils.a.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(getContext());
    }

    /**
     * Height is capped at the app screen height reported by XPopupUtils.
     */
    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppScreenHeight(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // Both the back icon and a tap on the photo call dismiss().
        img_toolbar_left.setOnClickListener(v -> dismiss());
        // Keeps the PhotoView enabled so that the tap listener set below can respond.
        photoview.setEnabled(true);
        AppComponentHolder.getInstance().getAppComponent().imageLoader().loadImage(getContext(),
                GlideImageConfig.builder()
                        .url(imageUrl)
                        .placeholder(R.mipmap.product_placeholder)
                        .errorPic(R.mipmap.product_placeholder)
                        .imageView(photoview)
                        .build());

        photoview.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
