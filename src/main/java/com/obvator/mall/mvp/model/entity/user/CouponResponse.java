/*
 * Describes one coupon for display or selection: shop details, type, amount and threshold, draw
 * and use time windows, member and product limits, and counts. Display strings such as showAmount
 * and showOrderAmountLimit sit beside the raw numbers, and isSelected and isUsed carry selection
 * state.
 */
package com.obvator.mall.mvp.model.entity.user;

public class CouponResponse {

    public String usedTime;

    public String shopLogo;

    public String shopName;

    public String shopDesc;

    /**
     * 0无到期 1即将过期 2 未过期
     */
    public Integer deadStatus;

    public Integer shopId;

    /**
     * showOrderAmountLimit and showAmount are ready-made strings, stored separately from the
     * numeric orderAmountLimit and amount.
     */
    public String showOrderAmountLimit;

    public String showAmount;

    public Integer tagType;


    public Integer id;
    /**
     * 优惠券名称
     */
    public String couponName;
    /** 自然语言说明优惠券 */
    public String couponDesc;
    /**
     * 优惠券类型编码值--1：定额抵扣 2：比例抵扣 3：兑换优惠券
     */
    public Integer couponType;
    /**
     * 优惠券类型名称--1：定额抵扣 2：比例抵扣 3：兑换优惠券
     */
    public String couponTypeName;

    /**
     * couponId is a separate boxed field from id, and the class keeps both without relating them.
     */
    public Integer couponId;

    public Integer productId;
    /**
     * 活动编号*/
    public String activityNo;
    /** 优惠券领取时间说明 */
    public String drawTimeRange;
    /** 优惠券使用时间说明 */
    public String useTimeRange;
    /** 使用时间--领取时间*/
    public String drawTime;
    /**定额抵扣--特定金额（数字金额）*/
    public Long amount;
    /** 自然语言说明优惠券使用条件--A类,B类，与平台共用  平台名称*/
    public String platformLimit;

    /**
     * platformLimitDesc is a separate text from platformLimit, and no rule here ties the two
     * together.
     */
    public String platformLimitDesc;
    /** 自然语言说明优惠券使用条件--C类 订单限制 满多少*/
    public double orderAmountLimit=0;

    /**
     * now is a string field, not a clock call, so it holds only whatever value the data supplies.
     */
    public String now;

    /**
     * expireTime is a string, while deadDateSecond below counts seconds. To compare that with
     * System.currentTimeMillis(), divide the millis by 1000; for example, 1700000000000 ms becomes
     * 1700000000 s.
     */
    public String expireTime;
    /**
     * 领取人员限制字典值
     */
    public Integer validityMemberType;
    /**
     * 领取人员限制--名称
     */
    public String validityMemberTypeName;
    /**
     * 优惠券领取结束时间
     */
    public String drawEndTime;
    /**
     * 商品限制字典值
     */
    public Integer validityProductType;
    /**
     * 优惠券领取起始时间
     */
    public String drawStartTime;
    /**
     * 样式状态--字典值 0寻木链类型  其他大类型
     */
    public Integer styleStatus;
    /**
     * 是否限领
     */
    public boolean isLimitMember;
    /**
     * 固定天数
     */
    public Integer validityDays;
    /**
     * 固定天数--开始时间
     */
    public String validityStartDate;
    /**
     * 固定天数--结束时间
     */
    public String validityEndDate;
    /** 时间限制 0 固定天数,1 固定日期时间'*/
    public Integer useValidityType;

    /**
     * getCount is a plain int field, not a method. It and totalCount default to 0.
     */
    public int getCount;
    /**
     * 可以领取数量
     */
    public int totalCount;
    /** 时间戳(精确到秒）*/
    public long deadDateSecond;

    /**
     * isSelected and isUsed default to false until the code that picks coupons sets them.
     */
    public boolean isSelected;

    /** 用于选券时判断(C)*/
    public boolean isUsed;
}
