/*
 * Row holder for OrderAftersalesResponse entries, with the type named by full package in place of
 * an import; setData leaves the row's views unchanged.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import com.obvator.mall.widget.list.BaseHolder;

public class OrderAftersalesHolder extends BaseHolder<com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse> {
    public OrderAftersalesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse data, int position) {

    }
}
