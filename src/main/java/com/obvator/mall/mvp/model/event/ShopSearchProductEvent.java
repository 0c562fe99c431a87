/*
 * In-shop search wrapping a PageProductRequest; its base class is the versionchecklib eventbus
 * BaseEvent.
 */
package com.obvator.mall.mvp.model.event;

import com.obvator.mall.mvp.model.entity.product.PageProductRequest;

/**
 * 在店铺中搜索商品
 * 类型2
 */

public class ShopSearchProductEvent extends com.allenliu.versionchecklib.v2.eventbus.BaseEvent {
    public PageProductRequest request;
}
