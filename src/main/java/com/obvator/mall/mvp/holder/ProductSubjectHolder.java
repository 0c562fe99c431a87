/*
 * Row holder for ProductSubjectResponse entries: the constructor gives the item view to
 * BaseHolder, and setData fills in none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.product.ProductSubjectResponse;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 商品的商品专题列表
 *
 */
public class ProductSubjectHolder extends BaseHolder<ProductSubjectResponse> {
    public ProductSubjectHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ProductSubjectResponse data, int position) {
        
    }
}
