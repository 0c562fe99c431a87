/*
 * Builds a two-kind list from OrderItem entries: a non-null entry is type 1 and gets
 * OrderTitleHolder on layout_order_title, a null entry is type 0 and gets OrderItemHolder on
 * item_order_goods. getItemViewType decides the type, and getHolder and getLayoutId must branch on
 * the same value.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.OrderTitleHolder;
import com.obvator.mall.mvp.holder.index.OrderItemHolder;
import com.obvator.mall.mvp.model.entity.order.OrderItem;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter<OrderItem> {

    /**
     * Set once in the constructor and handed to every title holder, so showing a different mode
     * needs a new adapter.
     */
    private Integer titleMode;

    public OrderItemAdapter(List<OrderItem> mDatas, Integer titleMode) {
        super(mDatas);
        this.titleMode = titleMode;
    }

    @Override
    public BaseHolder<OrderItem> getHolder(View v, int viewType) {
        BaseHolder holder;
        if(viewType == 1){
            holder = new OrderTitleHolder(v, titleMode);
        }else{
            holder = new OrderItemHolder(v);
        }

        return holder;
    }

    // A null entry is shown with the placeholder layout
    @Override
    public int getItemViewType(int position) {
        if(mDataList.get(position) == null) return 0;
        else return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        int id = 0;
        if(viewType == 1){
            id = R.layout.layout_order_title;
        }else{
            id = R.layout.item_order_goods;
        }
        return id;
    }
}
