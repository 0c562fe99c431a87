/*
 * Wraps a PageProductRequest; extends the versionchecklib eventbus BaseEvent, not this package's
 * BaseEvent.
 */
package com.obvator.mall.mvp.model.event;

import com.obvator.mall.mvp.model.entity.product.PageProductRequest;

/**
 * 搜索商品
 * 类型1
 */
public class SearchProductEvent extends com.allenliu.versionchecklib.v2.eventbus.BaseEvent {
    public PageProductRequest request;
}
