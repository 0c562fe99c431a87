/*
 * Lists OrderAftersalesResponse entries in two row kinds. A null entry maps to type 0, which
 * selects OrderAftersalesHolder and item_user_center_contact_top; any other entry maps to type 1,
 * which selects AfterOrderHolder and item_after_order.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AfterOrderHolder;
import com.obvator.mall.mvp.holder.OrderAftersalesHolder;
import com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class AfterOrderAdapter extends BaseAdapter<OrderAftersalesResponse> {

    public AfterOrderAdapter(List<OrderAftersalesResponse> itemList) {
        super(itemList);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [a, null, b] this gives 1, 0, 1; getHolder and getLayoutId only distinguish 1
        // from anything else.
        return mDataList.get(position) == null ? 0 : 1;
    }

    @Override
    public BaseHolder<OrderAftersalesResponse> getHolder(View v, int viewType) {
        if (viewType == 1) {
            return new AfterOrderHolder(v);
        } else {
            return new OrderAftersalesHolder(v);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_after_order : R.layout.item_user_center_contact_top;
    }
}
