/*
 * Renders one product attribute row, with fieldTitle in tv_title and fieldValue in tv_info.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.ProductDynamicFieldResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class ProInfoHolder extends BaseHolder<ProductDynamicFieldResponse> {
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.tv_info)
    AppCompatTextView tv_info;

    public ProInfoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ProductDynamicFieldResponse data, int position) {
        tv_title.setText(data.fieldTitle);
        tv_info.setText(data.fieldValue);
    }
}
