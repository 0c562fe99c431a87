/*
 * Order number and id, with the unconfirmed-cancel time given both as a string and in seconds.
 */
package com.obvator.mall.mvp.model.entity.product;

/**
 * 预下单信息，用于提交订单操作
 */
public class SubmitOrderResponse {
    public String orderNo;
    public Integer orderId;
    public String unconfirmedCancelTime;
    public long unconfirmedCancelTimeSecond;
}
