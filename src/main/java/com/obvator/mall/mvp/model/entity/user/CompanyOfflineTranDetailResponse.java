/*
 * Detail of one offline corporate payment: amount, status and timestamps, the receiving account
 * details, a payment voucher string and the ordered products. Unlike the balance detail, it has no
 * payer account fields.
 */
package com.obvator.mall.mvp.model.entity.user;

import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;

import java.util.List;

/**
 * 对公线下
 */
public class CompanyOfflineTranDetailResponse {
    public Integer id;

    public String tranNo;
    /**
     * 对公线下支付
     */
    public Integer tranType;

    public String tranName;

    public Double amount;

    /**
     * cancelTime starts as a dash and cancelType as 1, so both read as set before any data
     * arrives.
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

    public String receiveAccNo;

    public String receiveCompanyName;

    public String receiveType;

    /**
     * paymentVoucher is a plain string, and no format is checked here.
     */
    public String paymentVoucher;

    public String verifyCode;


    public List<OrderProductResponse>productList;
}
