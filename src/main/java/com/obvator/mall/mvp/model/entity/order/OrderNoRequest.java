package com.obvator.mall.mvp.model.entity.order;

/**
 * 订单号参数
 */
public class OrderNoRequest {
    //订单号
    public String orderNo;
}
