/*
 * Cart response grouping CartShop entries with price totals, coupon lists and activity data.
 * checkAll and unVaildAll both walk cartResponse, skip null shops and delegate to each CartShop.
 * Each returns true only if every non-null shop agrees.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

import com.obvator.mall.mvp.model.entity.user.CouponResponse;

import java.util.List;

/**
 * <p>Notes: 购物车</p>
 */
public class CartResponse {

    /**
     * 购物车商品列表
     */
    public List<CartShop> cartResponse;

    public double activityDiscountPrice = 0;

    public Long showActivityDiscountPrice;

    public Integer totalCheck;

    public Double totalPrice;

    public long showTotalDiscountPrice;

    public double totalDiscountPrice;


    /**
     * 用户可用优惠券
     */
    public List<CouponResponse> usableCouponList;
    /**
     * 用户不可用优惠券
     */
    public List<CouponResponse> unusableCouponList;
    /**
     * marketActivityId	营销活动id
     * marketActivityName	营销活动名称
     */
    public Integer marketActivityId;

    public String marketActivityName;

    public double payAmount; //实付总价


    /**
     * 是否使用系统默认优惠券 true：使用系统默认优惠券，false：重新选择优惠券
     */
    public boolean isDefaultCoupon;

    /**
     * 是否免运费
     */
    public boolean isFreight;

    /**
     * Returns false for a null or empty shop list. Otherwise it returns true unless a non-null
     * shop's checkAll is false, so a list holding only null entries gives true.
     */
    public boolean checkAll() {
        if (cartResponse == null || cartResponse.isEmpty()) {
            return false;
        }
        for (CartShop shop : cartResponse) {
            if (shop != null) {
                if (!shop.checkAll()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Walks the shops the same way but uses isNuVaildAll. An empty shop list returns false here,
     * while CartShop.isNuVaildAll returns true for an empty product list.
     */
    public boolean unVaildAll() {
        if (cartResponse == null || cartResponse.isEmpty()) {
            return false;
        }
        for (CartShop shop : cartResponse) {
            if (shop != null) {
                if (!shop.isNuVaildAll()) {
                    return false;
                }
            }
        }
        return true;
    }

}
