/*
 * Identifies the adapt order to cancel by number, with a page type.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 取消适配订单
 */

public class CancelAdaptOrderEvent extends BaseEvent {
    public String orderNo;
    public Integer pageType;
}
