/*
 * Coupon claim request whose only payload is the coupon id.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 领取优惠卷
 */

public class GetCouponEvent extends BaseEvent {
    public Integer couponId;
}
