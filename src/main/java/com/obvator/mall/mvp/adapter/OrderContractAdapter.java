/*
 * Renders OrderContractRecord entries with the item_concat layout through a ConcatHolder for every
 * view type. itemCount is a plain int captured once in the constructor, so it stays independent of
 * later changes to the list's size.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ConcatHolder;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class OrderContractAdapter extends BaseAdapter<OrderContractRecord> {
    private int itemCount;

    public OrderContractAdapter(List<OrderContractRecord> dataList,int itemCount) {
        super(dataList);
        // The same item count is passed to every holder this adapter creates.
        this.itemCount = itemCount;
    }

    @Override
    public BaseHolder<OrderContractRecord> getHolder(View v, int viewType) {
        return new ConcatHolder(v,itemCount);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_concat;
    }
}
