/*
 * Holds a payment result string plus the order's contract as an OrderDetailResponse.Contract.
 */
package com.obvator.mall.mvp.model.entity.order;

public class OrderPaymentResponse {
    public String result;
    public OrderDetailResponse.Contract contract;
}
