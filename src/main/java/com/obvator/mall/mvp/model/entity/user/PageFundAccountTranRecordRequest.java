/*
 * Narrower than PageCompanyTranRecordRequest: only a time range, financeType and tranType, all
 * nullable.
 */
package com.obvator.mall.mvp.model.entity.user;

public class PageFundAccountTranRecordRequest {
    /**
     * 交易结束时间
     */
    public String endTime;
    /**
     * 交易方向
     */
    public Integer financeType;
    /**
     * 查询开始时间
     */
    public String startTime;
    /**
     * 交易类型
     */
    public Integer tranType;
}
