/*
 * Event payload that adds a single field, the id of an after-sales record.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

public class CancelAfterSuccessEvent extends BaseEvent {

    public Integer aftersalesId;
}
