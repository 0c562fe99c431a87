/*
 * Order event whose single field is the order number string.
 */
package com.obvator.mall.mvp.model.event;

public class GetOrderEvent extends BaseEvent {
    public String orderNo;
}
