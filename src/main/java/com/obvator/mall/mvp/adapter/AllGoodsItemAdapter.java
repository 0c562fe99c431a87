/*
 * Shows PageProductResponse rows with the shared AllGoodsHolder on item_category_all_goods. Only
 * the layout sets it apart from AllGoodsAdapter and AllGoodsCompactAdapter.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AllGoodsHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AllGoodsItemAdapter extends BaseAdapter<PageProductResponse> {
    public AllGoodsItemAdapter(List<PageProductResponse> itemList) {
        super(itemList);
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        return new AllGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category_all_goods;
    }
}
