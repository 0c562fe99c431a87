/*
 * Buy-again request for a completed order, by number and page type.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 已完成订单 再次购买
 */

public class OrderBuyAgainEvent extends BaseEvent {
    public String orderNo;
    public Integer pageType;
}
