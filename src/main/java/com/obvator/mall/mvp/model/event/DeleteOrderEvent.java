/*
 * Names the order to delete solely by its order number.
 */
package com.obvator.mall.mvp.model.event;

public class DeleteOrderEvent extends BaseEvent {
    public String orderNo;
}
