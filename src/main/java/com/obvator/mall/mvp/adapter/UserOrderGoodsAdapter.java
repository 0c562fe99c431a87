/*
 * Lists OrderProductResponse entries as UserOrderGoodsHolder rows in the item_user_order_goods
 * layout, which UserTrialOrderGoodsAdapter also returns for the same item type.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.UserOrderGoodsHolder;
import com.obvator.mall.mvp.holder.UserOrderTitleHolder;
import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class UserOrderGoodsAdapter extends BaseAdapter<OrderProductResponse> {
    public UserOrderGoodsAdapter(UserOrderTitleHolder holder, List<OrderProductResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<OrderProductResponse> getHolder(View v, int viewType) {
        // One holder class serves every viewType, and a new instance wraps each view passed in.
        return new UserOrderGoodsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_order_goods;
    }
}
