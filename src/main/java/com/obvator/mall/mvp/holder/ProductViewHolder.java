/*
 * Holds a list row for ProductViewResponse items; setData receives the item and its position but
 * changes none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.product.ProductViewResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class ProductViewHolder extends BaseHolder<ProductViewResponse> {
    public ProductViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ProductViewResponse data, int position) {

    }
}
