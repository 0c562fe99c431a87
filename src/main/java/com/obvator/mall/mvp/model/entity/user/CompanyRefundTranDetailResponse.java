/*
 * Detail of one refund: amounts, status, and create, handle, finish and cancel times, both
 * accounts' details, the original order's pay type, a service number and the refunded products.
 */
package com.obvator.mall.mvp.model.entity.user;

import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;

import java.util.List;

/**
 * 退款
 */
public class CompanyRefundTranDetailResponse {
    public Integer id;

    public String tranNo;
    /**
     * 10-3方支付
     */
    public Integer tranType;

    public String tranName;

    public Double amount;

    /**
     * cancelType defaults to 1, whereas cancelTime starts null, unlike the dash default used in
     * the balance and offline details.
     */
    public Integer cancelType=1;

    public Integer financeType;

    public String orderNo;

    public Integer status;

    public String tranDate;

    public String createTime;

    public String handleTime;

    public String finishTime;

    public String payAccNo;

    public String payCompanyName;

    public String payType;

    public String receiveAccNo;

    public String receiveCompanyName;

    public String receiveType;

    public String verifyCode;

    public String cancelTime;

    /**
     * orderPayType is boxed, so null means the pay type was not reported.
     */
    public Integer orderPayType;

    /**
     * 服务单号(一个退款可能包含多个退款单)
     */
    public String serviceNo;

    /**
     * amountFen is a separate Long kept beside the Double amount, and neither is computed from the
     * other here.
     */
    public Long amountFen;

    public List<OrderProductResponse>productList;
}
