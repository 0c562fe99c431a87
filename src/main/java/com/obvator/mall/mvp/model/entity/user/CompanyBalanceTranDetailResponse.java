/*
 * Detail of one account balance transaction: amount, status and timestamps, both sides' account
 * numbers, company names and types, a verify code and the order's products.
 */
package com.obvator.mall.mvp.model.entity.user;

import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;

import java.util.List;

/**
 * 账户
 */
public class CompanyBalanceTranDetailResponse {

    public Integer id;

    public String tranNo;
    /**
     * 10-3方支付
     */
    public Integer tranType;

    public String tranName;

    public Double amount;

    /**
     * cancelTime defaults to a dash and cancelType to 1, so both hold values before any data is
     * filled in.
     */
    public String cancelTime="-";

    public Integer cancelType=1;

    public Integer financeType;

    public String orderNo;

    public Integer status;

    public String tranDate;

    public String createTime;

    public String payTime;

    public String finishTime;

    public String payAccNo;

    public String payCompanyName;

    public String payType;

    public String receiveAccNo;

    public String receiveCompanyName;

    public String receiveType;

    public String verifyCode;


    public List<OrderProductResponse>productList;

    /**
     * amountFen is a separate Long kept beside the Double amount. This class never computes one
     * from the other.
     */
    public Long amountFen;


}
