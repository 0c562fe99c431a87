/*
 * Lists OrderDetailResponse.Product entries, the nested product type of an order detail, as
 * layout_order_goods rows bound by UserOrderTitleHolder.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.UserOrderTitleHolder;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class UserOrderTitleAdapter extends BaseAdapter<OrderDetailResponse.Product> {
    public UserOrderTitleAdapter(List<OrderDetailResponse.Product> mData){
        super(mData);
    }

    @Override
    public BaseHolder<OrderDetailResponse.Product> getHolder(View v, int viewType) {
        // Every row gets this holder, since the view type is ignored here and in getLayoutId.
        return new UserOrderTitleHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_order_goods;
    }
}
