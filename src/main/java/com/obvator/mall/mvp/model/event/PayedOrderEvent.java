/*
 * Pairs an order number with its payment voucher string.
 */
package com.obvator.mall.mvp.model.event;

public class PayedOrderEvent extends BaseEvent {
    public String orderNo;
    public String paymentVoucher;
}
