/*
 * Row holder for PageProductResponse entries; it forwards its item view to BaseHolder, and setData
 * changes none of the row's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class PageProductHolder extends BaseHolder<PageProductResponse> {
    public PageProductHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(PageProductResponse data, int position) {
        
    }
}
