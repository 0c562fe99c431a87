/*
 * Shows OrderProductItem entries as item_order_goods_item rows, each bound by OrderGoodsHolder;
 * getHolder and getLayoutId ignore the view type, so every row is built the same way.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.OrderGoodsHolder;
import com.obvator.mall.mvp.holder.OrderTitleHolder;
import com.obvator.mall.mvp.model.entity.order.OrderProductItem;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter<OrderProductItem> {

    public OrderGoodsAdapter(OrderTitleHolder holder, List<OrderProductItem> mDataList) {
        super(mDataList);
    }

    @Override
    public BaseHolder<OrderProductItem> getHolder(View v, int viewType) {
        return new OrderGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Distinct from item_order_goods, which the title-based order adapters use for their null
        // entries.
        return R.layout.item_order_goods_item;
    }
}
