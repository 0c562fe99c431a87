/*
 * Request body for an arrival notice; its boxed fields can be left null.
 */
package com.obvator.mall.mvp.model.entity;

/**
 * 到货通知
 */
public class ProductArrivalNoticeRequest {

    public Integer productId;
    public String phone;
    public String name;
    public Long count;

}
