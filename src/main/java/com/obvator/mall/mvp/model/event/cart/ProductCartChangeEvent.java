/*
 * Event payload for one cart entry: entry id, product id, count and multi-spec id, all boxed and
 * so nullable.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

/**
 * 购物车数据变化
 * */
public class ProductCartChangeEvent extends BaseEvent {

    public Integer id;

    public Integer productId;

    public Integer productCount;
    /**
     * 多规格ID
     */
    public Integer productSpecificationsId;
}
