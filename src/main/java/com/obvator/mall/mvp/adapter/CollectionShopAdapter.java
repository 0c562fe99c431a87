/*
 * Lists CollectShopModel items as two row kinds: a null element gets CollectShopHolder with the
 * item_product_subject layout, which the other collect adapters and MessageAdapter also return for
 * type 0, and a present element gets CollectionShopHolder with item_collection_shop.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CollectionShopHolder;
import com.obvator.mall.mvp.holder.CollectShopHolder;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CollectionShopAdapter extends BaseAdapter<CollectShopModel> {
    public CollectionShopAdapter(List<CollectShopModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<CollectShopModel> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new CollectionShopHolder(v);
        }
        return new CollectShopHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // 空数据项使用占位布局
        if (mDataList.get(position) == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type but 1 reaches the fallback below, so a new type added in getItemViewType also
        // needs a case here and in getHolder.
        if (viewType == 1) {
            return R.layout.item_collection_shop;
        }
        return R.layout.item_product_subject;
    }
}
