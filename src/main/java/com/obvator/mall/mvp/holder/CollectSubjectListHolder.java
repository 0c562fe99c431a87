/*
 * Renders one collected subject in a list: its main image, loaded through the shared image loader
 * with a placeholder, plus its category, release time, name and a cancel button. Tapping cancel
 * calls requestSubject on the hosting CollectionSubActivity with the subject id and the row
 * position.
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
import com.obvator.mall.mvp.model.entity.product.ProductSubjectResponse;
import com.obvator.mall.mvp.ui.activity.CollectionSubActivity;
import com.obvator.mall.widget.list.BaseHolder;

public class CollectSubjectListHolder extends BaseHolder<ProductSubjectResponse> {

    private ImageLoader imageLoader;

    @BindView(R.id.subjectImageView)
    AppCompatImageView subjectImageView;
    @BindView(R.id.tv_subject_category)
    AppCompatTextView tv_subject_category;
    @BindView(R.id.tv_subject_time)
    AppCompatTextView tv_subject_time;
    @BindView(R.id.tv_subject_name)
    AppCompatTextView tv_subject_name;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    public CollectSubjectListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    }

    @Override
    public void setData(ProductSubjectResponse subject, int position) {
        GlideImageConfig.Builder builder = GlideImageConfig.builder();
        builder.url(subject.mainImg);
        builder.imageView(subjectImageView);
        // The placeholder is shown until this subject's image arrives, so a recycled row does not
        // keep the previous picture.
        builder.placeholder(R.mipmap.product_placeholder);
        imageLoader.loadImage(itemView.getContext(), builder.build());
        tv_subject_category.setText(subject.categoryName);
        tv_subject_time.setText(subject.releaseTime);
        tv_subject_name.setText(subject.subjectName);
        // The listener is replaced on every bind so it captures this subject and position. The
        // cast requires the holder's context to be a CollectionSubActivity; otherwise the click
        // throws ClassCastException.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CollectionSubActivity)getContext()).requestSubject(subject.id,position);
            }
        });
    }

}
