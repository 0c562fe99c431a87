/*
 * Coupon notice whose single payload is a nullable Integer coupon id.
 */
package com.obvator.mall.mvp.model.event;

public class NoticeCouponEvent extends BaseEvent {
    public Integer couponId;
}
