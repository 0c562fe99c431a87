package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ExpressHolder;
import com.obvator.mall.mvp.model.entity.order.LogisticsModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

/**
 * itemCount is fixed at construction and handed unchanged to every ExpressHolder. There is only
 * one row kind, using item_express.
 */
public class ExpressAdapter extends BaseAdapter<LogisticsModel> {
    private int itemCount;

    public ExpressAdapter(List<LogisticsModel> itemList, int itemCount) {
        super(itemList);
        this.itemCount = itemCount;
    }

    @Override
    public BaseHolder<LogisticsModel> getHolder(View v, int viewType) {
        return new ExpressHolder(v, itemCount);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_express;
    }
}
