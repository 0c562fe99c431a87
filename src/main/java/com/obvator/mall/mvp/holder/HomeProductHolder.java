/*
 * Holds a list row for ProductModel items; setData receives the product and position but changes
 * none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.widget.list.BaseHolder;

public class HomeProductHolder extends BaseHolder<ProductModel> {
    public HomeProductHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ProductModel data, int position) {

    }
}
