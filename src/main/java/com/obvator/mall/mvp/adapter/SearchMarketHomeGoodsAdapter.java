/*
 * Lists PageProductResponse entries as SearchMarketHomeGoodsHolder rows in
 * item_search_market_home_goods. Unlike CollectionProductAdapter, which takes the same item type,
 * it defines no getItemViewType, and neither override here reads viewType.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.SearchMarketHomeGoodsHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class SearchMarketHomeGoodsAdapter extends BaseAdapter<PageProductResponse> {

    public SearchMarketHomeGoodsAdapter(List<PageProductResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        // A new holder is built for each view passed in.
        return new SearchMarketHomeGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_market_home_goods;
    }
}
