/*
 * Contract summary for an order: company and contract name, status, order, sign and create times,
 * and the deadline given both as a date string and as remaining seconds.
 */
package com.obvator.mall.mvp.model.entity.order;

public class ContractResponse {
    public Integer ztStatus;
    public Integer id;
    public String initCompanyName;
    public String contractName;
    public String orderTime;
    public String signTime;
    public String createTime;
    //订单截止时间
    public String deadlineDate;
    //订单剩余时间
    public long deadlineDateSecond;
    //当前时间
    public String now;
    //订单编号
    public String orderNo;
}
