/*
 * Renders one article row. The cover image is loaded through the app's image loader, and the
 * source, release time, title and intro text are copied straight from the PageArticelResponse. The
 * holder keeps only its views and the loader. Each setData call overwrites every view, so recycled
 * rows carry nothing over.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class SubjectArtileHolder extends BaseHolder<PageArticelResponse> {
    @BindView(R.id.subjectImageView)
    AppCompatImageView subjectImageView;
    @BindView(R.id.tv_artile_company)
    AppCompatTextView tv_artile_company;
    @BindView(R.id.tv_artile_time)
    AppCompatTextView tv_artile_time;
    @BindView(R.id.tv_artile_name)
    AppCompatTextView tv_artile_name;
    @BindView(R.id.tv_artile_detail)
    AppCompatTextView tv_artile_detail;

    private ImageLoader imageLoader;

    public SubjectArtileHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The loader is fetched once per holder from the app component and reused on every bind.
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(PageArticelResponse response, int position) {
        // A fresh config is built on each bind. It pairs subjectImageView with the current
        // article's img URL and uses default_image as the placeholder.
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(response.img);
        builder.imageView(subjectImageView);
        builder.placeholder(R.mipmap.default_image);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        // releaseTime is shown exactly as received; no formatting is applied here.
        tv_artile_company.setText(response.source);
        tv_artile_time.setText(response.releaseTime);
        tv_artile_name.setText(response.title);
        tv_artile_detail.setText(response.intro);
    }
}
