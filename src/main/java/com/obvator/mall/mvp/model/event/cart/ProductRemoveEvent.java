/*
 * Event payload for products removed from the cart; the constructor keeps the caller's list
 * reference, not a copy.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

import java.util.List;

/**
 * Description:购物车中商品移除
 */
public class ProductRemoveEvent extends BaseEvent {

    public List<Integer> productIds;

    public ProductRemoveEvent(List<Integer> productIds) {
        this.productIds = productIds;
    }
}
