/*
 * A list row holder typed to PageProductResponse; its setData override leaves the item view
 * unchanged, so no product data is shown.
 */
package com.obvator.mall.mvp.holder.index;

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
