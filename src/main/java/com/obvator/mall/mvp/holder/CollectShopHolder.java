/*
 * Row holder for CollectShopModel entries: it passes its item view to BaseHolder and binds no
 * fields in setData.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 我收藏的店铺
 */
public class CollectShopHolder extends BaseHolder<CollectShopModel> {
    public CollectShopHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CollectShopModel source, int position) {

    }
}
