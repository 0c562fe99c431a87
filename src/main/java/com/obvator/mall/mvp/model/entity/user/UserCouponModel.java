/*
 * One user coupon's values; amount is a Long beside the showAmount String, and shopId is a String
 * although ShopAddress and NoticeBoxDataResponse keep shopId as Integer.
 */
package com.obvator.mall.mvp.model.entity.user;

public class UserCouponModel {
    /**
     * 优惠券金额
     */
    public Long amount;
    public String couponDesc;
    public String couponNo;
    /**
     * 优惠券类型名称
     */
    public String couponTypeName;
    /**
     * 有效期开始时间
     */
    public String effectTime;
    /**
     * 到期时间
     */
    public String expireTime;
    public Integer id;
    /**
     * Primitive double reading 0.0 when never set; showOrderAmountLimit keeps a separate String
     * that nothing here keeps in step.
     */
    public double orderAmountLimit;
    /**
     * 平台限制
     */
    public String platformLimit;
    /**
     * 平台限制说明
     */
    public String platformLimitDesc;
    /**
     * 商品id
     */
    public Integer productId;
    /**
     * 店铺ID
     */
    public String shopId;
    /**
     * 店铺名称
     */
    public String shopName;
    /**
     * 显示金额
     */
    public String showAmount;
    public String showOrderAmountLimit;
    /**
     * 使用状态
     */
    public Integer status;
    /**
     * 标签类型
     */
    public Integer tagType;
    /**
     * 使用时段
     */
    public String useTimeRange;
}
