/*
 * Shows CollectShopModel entries in two row kinds chosen by getItemViewType: a null list entry
 * yields type 0 and any other entry type 1. getHolder and getLayoutId both branch on the value 1,
 * so type 1 pairs the item_search_shop layout with a SearchShopHolder, while type 0 pairs the
 * footer layout with a CollectShopHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CollectShopHolder;
import com.obvator.mall.mvp.holder.SearchShopHolder;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CollectShopAdapter extends BaseAdapter<CollectShopModel> {

    public CollectShopAdapter(List<CollectShopModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<CollectShopModel> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new SearchShopHolder(v);
        }
        return new CollectShopHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_search_shop;
        }
        return R.layout.layout_footer;
    }

    @Override
    public int getItemViewType(int position) {
        // Only null counts as a footer marker; the position indexes the adapter's list directly,
        // so a position past its end throws from List.get.
        if (mDataList.get(position) == null) {
            return 0;
        }

        return 1;
    }
}
