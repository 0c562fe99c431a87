/*
 * Shows one zoomable image whose URL is passed in the fragment arguments. The image is loaded in
 * onRestoreState through the app-wide ImageLoader. A tap on it posts a PopupDismissEvent on the
 * default EventBus, so a listener elsewhere can close the popup that holds this page.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.obvator.mall.R;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.presenter.PhotoViewPresenter;

import org.simple.eventbus.EventBus;

public class PhotoFragment extends LoadingFragment<PhotoViewPresenter> implements MvpView {
    @BindView(R.id.photoview)
    PhotoView photoview;

    private String imageUrl;
    private ImageLoader imageLoader;

    public PhotoFragment() {
        // Used when the system recreates the fragment; the URL comes back from the arguments.
    }

    /**
     * The URL is kept in the arguments. It is loaded in onRestoreState.
     */
    public PhotoFragment(String imageUrl) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        photoview.setEnabled(true);
    }

    @Override
    public PhotoViewPresenter createPresenter() {
        return new PhotoViewPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Reads the URL back from the arguments, so a fragment rebuilt through the no-argument
        // constructor loads the same image; the same rectangle placeholder covers both loading and
        // failure.
        imageUrl = getArguments().getString("imageUrl");

        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(imageUrl)
                .placeholder(R.mipmap.icon_place_holder_rect)
                .errorPic(R.mipmap.icon_place_holder_rect)
                .imageView(photoview)
                .build());

        photoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the event instead of closing anything itself, since the fragment keeps no
                // reference to its container.
                EventBus.getDefault().post(new PopupDismissEvent());
            }
        });

    }
}
