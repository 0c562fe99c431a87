/*
 * Lists OrderDetailResponse.Product entries, the nested Product type of OrderDetailResponse, as
 * UserTrialOrderTitleHolder rows in the item_user_order_title layout, with one row kind.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.UserTrialOrderTitleHolder;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class UserTrialOrderTitleAdapter extends BaseAdapter<OrderDetailResponse.Product> {
    public UserTrialOrderTitleAdapter(List<OrderDetailResponse.Product> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<OrderDetailResponse.Product> getHolder(View v, int viewType) {
        // viewType is not consulted, so every product in the list gets this holder.
        return new UserTrialOrderTitleHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_order_title;
    }
}
