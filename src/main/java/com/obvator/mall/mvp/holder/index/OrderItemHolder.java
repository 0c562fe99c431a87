/*
 * A list row holder typed to OrderItem; its setData override leaves the item view unchanged, so
 * nothing from the order is shown.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import com.obvator.mall.mvp.model.entity.order.OrderItem;
import com.obvator.mall.widget.list.BaseHolder;

public class OrderItemHolder extends BaseHolder<OrderItem> {

    public OrderItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(OrderItem data, int position) {

    }
}
