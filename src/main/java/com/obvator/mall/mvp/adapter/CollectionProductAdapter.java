/*
 * Lists PageProductResponse items as two row kinds chosen per position: a null element gets
 * PageProductHolder with item_product_subject, and a present one gets CollectionProductHolder with
 * item_collection_product.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.CollectionProductHolder;
import com.obvator.mall.mvp.holder.PageProductHolder;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class CollectionProductAdapter extends BaseAdapter<PageProductResponse> {
    public CollectionProductAdapter(List<PageProductResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<PageProductResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new CollectionProductHolder(v);
        }
        return new PageProductHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // 空数据项使用占位布局
        if (mDataList.get(position) == null) {
            return 0;
        } else {
            // Type 1 is the only value getHolder and getLayoutId treat as a full row, so a
            // non-null element at position 2 becomes a CollectionProductHolder row.
            return 1;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_collection_product;
        }
        return R.layout.item_product_subject;
    }
}
