/*
 * Lists OrderProductResponse entries as UserTrialOrderGoodsHolder rows in item_user_order_goods;
 * it matches UserOrderGoodsAdapter in item type, constructor shape and layout, and differs only in
 * the holder class.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.UserTrialOrderGoodsHolder;
import com.obvator.mall.mvp.holder.UserTrialOrderTitleHolder;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class UserTrialOrderGoodsAdapter extends BaseAdapter<OrderProductResponse> {
    public UserTrialOrderGoodsAdapter(UserTrialOrderTitleHolder holder, List<OrderProductResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<OrderProductResponse> getHolder(View v, int viewType) {
        return new UserTrialOrderGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Shared with UserOrderGoodsAdapter, so changes to this layout reach both holders.
        return R.layout.item_user_order_goods;
    }
}
