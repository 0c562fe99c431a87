/*
 * Carries a coupon id and a coupon type, both as nullable Integers.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 优惠卷使用通知
 */

public class CouponUsedCancelEvent extends BaseEvent {
    public Integer couponId;
    public Integer type; //优惠卷类型
}
