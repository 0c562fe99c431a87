package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ConcatHolder;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class OrderContractAdapter extends BaseAdapter<OrderContractRecord> {
    private int type;

    public OrderContractAdapter(List<OrderContractRecord> dataList,int type) {
        super(dataList);
        // The same type value is passed to every holder this adapter creates.
        this.type = type;
    }

    @Override
    public BaseHolder<OrderContractRecord> getHolder(View v, int viewType) {
        return new ConcatHolder(v,type);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_concat;
    }
}
