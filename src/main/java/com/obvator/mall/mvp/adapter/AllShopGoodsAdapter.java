/*
 * Binds each PageProductResponse through AllShopGoodsHolder on item_all_shop_goods. This is the
 * same data type the AllGoods adapters show, but with its own holder and layout, and viewType is
 * ignored.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AllShopGoodsHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AllShopGoodsAdapter extends BaseAdapter<PageProductResponse> {
    public AllShopGoodsAdapter(List<PageProductResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        return new AllShopGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_all_shop_goods;
    }
}
