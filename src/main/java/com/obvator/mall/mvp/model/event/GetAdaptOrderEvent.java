/*
 * Adapt order confirmation, identified by order number, with a page type.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 确认适配订单
 */

public class GetAdaptOrderEvent extends BaseEvent {
    public String orderNo;
    public Integer pageType;
}
