/*
 * Shipping reminder for an adapt order, by number plus page type.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 提醒发货
 */

public class RemindAdaptOrderEvent extends BaseEvent {
    public String orderNo;
    public Integer pageType;
}
