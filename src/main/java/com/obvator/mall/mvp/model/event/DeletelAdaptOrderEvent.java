/*
 * Identifies the adapt order to delete by number, plus page type.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 删除适配订单
 */

public class DeletelAdaptOrderEvent extends BaseEvent {
    public String orderNo;
    public Integer pageType;
}
