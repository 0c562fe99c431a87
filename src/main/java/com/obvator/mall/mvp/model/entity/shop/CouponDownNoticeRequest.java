/*
 * Request body pairing a boxed id with a phone number. Both fields start null.
 */
package com.obvator.mall.mvp.model.entity.shop;

public class CouponDownNoticeRequest {
    public Integer id;

    public String phone;
}
