/*
 * Event payload holding a list of product ids; the constructor keeps the caller's list reference
 * rather than a copy.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

import java.util.List;

/**
 * 购物车中商品收藏
 * */
public class ProductCollectEvent extends BaseEvent {

    public List<Integer> productIds;

    public ProductCollectEvent(List<Integer> productIds) {
        this.productIds = productIds;
    }
}
