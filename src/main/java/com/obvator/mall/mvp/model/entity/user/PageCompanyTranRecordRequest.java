/*
 * Filter for paging company transactions; amountMin and amountMax bound the amount, and every
 * field is boxed or a String, so each can be left null.
 */
package com.obvator.mall.mvp.model.entity.user;

public class PageCompanyTranRecordRequest {
    public Double amountMax;
    public Double amountMin;
    /**
     * 查询结束时间
     */
    public String endTime;
    /**
     * 交易方向
     */
    public Integer financeType;
    /**
     * 搜索关键字
     */
    public String keywords;
    public String startTime;
    public Integer status;
    /**
     * 交易类型
     */
    public Integer tranType;
}
