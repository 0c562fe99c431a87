/*
 * Renders TrialOrderItem entries as two row kinds keyed on nullness: non-null entries are type 1,
 * bound by OrderTrialHolder on layout_trial_order_title, and null entries are type 0, bound by
 * TrialOrderHolder on item_order_goods. getHolder and getLayoutId branch on the type from
 * getItemViewType.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.OrderTrialHolder;
import com.obvator.mall.mvp.holder.TrialOrderHolder;
import com.obvator.mall.mvp.model.entity.order.TrialOrderItem;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class OrderTrialAdapter extends BaseAdapter<TrialOrderItem> {
    /**
     * Fixed at construction and passed to each OrderTrialHolder; TrialOrderHolder rows never
     * receive it.
     */
    private Integer trialStatus;
    public OrderTrialAdapter(List<TrialOrderItem> mDatas, Integer trialStatus) {
        super(mDatas);
        this.trialStatus = trialStatus;
    }

    @Override
    public BaseHolder<TrialOrderItem> getHolder(View v, int viewType) {
        BaseHolder holder;
        if(viewType == 1){
            holder = new OrderTrialHolder(v, trialStatus);
        }else{
            holder = new TrialOrderHolder(v);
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
        // Any type other than 1 takes the item_order_goods branch, not only 0.
        int id = 0;
        if(viewType == 1){
            id = R.layout.layout_trial_order_title;
        }else{
            id = R.layout.item_order_goods;
        }
        return id;
    }
}
