/*
 * Screen contract that adds bindCoupon, which receives a CouponResponse, to the MvpView defaults.
 */
package com.obvator.mall.core.view;

import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;

public interface CouponDetailView extends MvpView {

    void bindCoupon(CouponResponse coupon);
}
