/*
 * Reminder event identifying its order solely by the order number.
 */
package com.obvator.mall.mvp.model.event;

public class RemindOrderEvent extends BaseEvent {
    public String orderNo;
}
