/*
 * Cart-to-order data as primitive ints, which default to 0 when unset, plus a product sign string.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

/**
 * 购物车下单，跳转下单数据
 * */
public class ProductCartOrderEvent extends BaseEvent {

    public int productId;

    public int productSpecificationsId  ;
    public int productCount;
    public String productSign;//商品标识
}
