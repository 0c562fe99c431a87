/*
 * Renders one subject as a main image, category name, release time, subject name, and view and
 * collect counts. Each setData call loads the image through the shared loader and overwrites every
 * text view, so nothing from a previous bind survives recycling.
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
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 专题列表
 */
public class SubjectListHolder extends BaseHolder<PageSubjectResponse> {
    @BindView(R.id.subjectImageView)
    AppCompatImageView subjectImageView;
    @BindView(R.id.tv_subject_category)
    AppCompatTextView tv_subject_category;
    @BindView(R.id.tv_subject_time)
    AppCompatTextView tv_subject_time;
    @BindView(R.id.tv_subject_name)
    AppCompatTextView tv_subject_name;
    @BindView(R.id.tv_sub_view)
    AppCompatTextView tv_sub_view;
    @BindView(R.id.tv_like)
    AppCompatTextView tv_like;

    private ImageLoader imageLoader;
    public SubjectListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Obtained after binding and kept for the holder's life; every bind reuses it.
        imageLoader = AppComponentHolder.getAppComponent().imageLoader();
    }

    @Override
    public void setData(PageSubjectResponse response, int position) {
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        // A new config is built on each bind. It pairs subjectImageView with this subject's
        // mainImg URL and uses default_image as the placeholder.
        builder.url(response.mainImg);
        builder.imageView(subjectImageView);
        builder.placeholder(R.mipmap.default_image);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        tv_subject_category.setText(response.categoryName);
        tv_subject_time.setText(response.releaseTime);
        tv_subject_name.setText(response.subjectName);
        // String.valueOf turns each count into text, so 42 becomes "42". Handing setText a bare
        // int would instead make it look the number up as a string resource ID.
        tv_sub_view.setText(String.valueOf(response.viewCount));
        tv_like.setText(String.valueOf(response.collectCount));
    }
}
