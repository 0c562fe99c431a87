package com.obvator.mall.mvp.model.event.cart;

import com.allenliu.versionchecklib.v2.eventbus.BaseEvent;

/**
 * 当商品数量发生改变
 * */
public class ProductCountChangedEvent extends BaseEvent {

    /**
     * 当前购物车中商品ID
     * */
    public int id;

    /**
     * 商品数量
     * */
    public int productCount;
}
