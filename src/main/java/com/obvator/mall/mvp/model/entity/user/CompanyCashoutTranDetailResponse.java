/*
 * Detail of one withdrawal transaction, with both accounts' details, a verify code, the fee and
 * the amount actually received. Unlike the order-based details, it has no order number or product
 * list.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 提现
 */
public class CompanyCashoutTranDetailResponse {
    public Integer id;

    public String tranNo;
    /**
     * 10-3方支付
     */
    public Integer tranType;

    public String tranName;

    /**
     * amount, serviceCharge and xtsfam are independent boxed Double fields, and none is computed
     * from the others here.
     */
    public Double amount;


    public Integer financeType;

    public Integer status;

    public String tranDate;

    public String createTime;

    public String finishTime;

    public String payAccNo;

    public String payCompanyName;

    public String payType;

    public String receiveAccNo;

    public String receiveCompanyName;

    public String receiveType;

    public String verifyCode;

    /**
     * 手续费
     */
    public Double serviceCharge;

    /**
     * 实到账
     */
    public Double xtsfam;
}
