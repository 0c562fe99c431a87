/*
 * Carries a phone number plus after-sales product data for calling.
 */
package com.obvator.mall.mvp.model.event;

import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;

//售后 调电话
public class AfterCallEvent extends BaseEvent {
    public String phone;
    public AftersalesProductResponse data;
}
