/*
 * Fills a subject card from a SubjectModel: main image, category, creation date, name, view count
 * and collect count. The constructor binds the annotated views with ButterKnife and then fetches
 * the shared image loader, and setData writes each model field straight into its view with no
 * formatting.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.model.entity.index.home.SubjectModel;
import com.obvator.mall.widget.list.BaseHolder;

public  class SubjectHolder extends BaseHolder<SubjectModel> {
    private ImageLoader imageLoader;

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

    public SubjectHolder(View itemView) {
        super(itemView);
        // Must run before setData, which uses every bound field.
        ButterKnife.bind(this, itemView);
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(SubjectModel data, int position) {
        // Loads the main image with the product placeholder; no error image is configured.
        imageLoader.loadImage(itemView.getContext(),
                GlideImageConfig.builder()
                        .url(data.mainImg)
                        .imageView(subjectImageView)
                        .placeholder(R.mipmap.product_placeholder)
                        .build());
        tv_subject_category.setText(data.categoryName);
        // The date text is shown exactly as the model holds it.
        tv_subject_time.setText(data.createDate);
        tv_subject_name.setText(data.subjectName);
        // String.valueOf turns each count into plain digits, e.g. 1200 shows as "1200"; passing an
        // int to setText would be read as a resource id instead.
        tv_sub_view.setText(String.valueOf(data.viewCount));
        tv_like.setText(String.valueOf(data.collectCount));
    }

}
