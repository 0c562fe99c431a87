/*
 * Shows one complaint category as a list row: ButterKnife binds the single text view in the
 * constructor, and setData writes the category name into it.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ReportReasonHolder extends BaseHolder<ImComplaintCategoryModel> {


    @BindView(R.id.tv_city)
    AppCompatTextView cityTextView;

    public ReportReasonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ImComplaintCategoryModel data, int position) {
        // A null item returns early, leaving whatever text the row showed before.
        if (data == null) {
            return;
        }
        cityTextView.setText(data.categoryName);

    }
}
