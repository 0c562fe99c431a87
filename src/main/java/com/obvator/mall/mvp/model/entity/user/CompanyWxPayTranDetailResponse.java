/*
 * Detail of one company transaction through another third-party pay channel. It has the same shape
 * as CompanyAliPayTranDetailResponse: order, timestamps, payer, receiver and products.
 */
package com.obvator.mall.mvp.model.entity.user;

import com.obvator.mall.mvp.model.entity.order.OrderProductResponse;

import java.util.List;

public class CompanyWxPayTranDetailResponse {
    public Integer id;

    public String tranNo;
    /**
     * 10-3方支付
     */
    public Integer tranType;

    public String tranName;

    public Double amount;

    public String cancelTime;

    /**
     * cancelType defaults to 1, while cancelTime above starts null.
     */
    public Integer cancelType=1;

    public Integer financeType;

    public String orderNo;

    public Integer status;

    public String tranDate;

    public String createTime;

    public String payTime;

    public String finishTime;

    public String receiver;

    public String payer;

    public List<OrderProductResponse>productList;
}
