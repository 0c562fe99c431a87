/*
 * Names the order to cancel solely by its order number.
 */
package com.obvator.mall.mvp.model.event;

public class CancelOrderEvent extends BaseEvent {
    public String orderNo;
}
