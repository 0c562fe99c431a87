/*
 * Expiring-coupon notice whose only payload is the nullable coupon id.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 优惠卷即将过期通知
 */

public class DeadlineCouponEvent extends BaseEvent {
    public Integer couponId;
}
