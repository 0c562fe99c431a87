/*
 * Detail of one recharge transaction, with amount, status, date, both accounts' details and a
 * verify code. It has no order number, product list, cancel fields or time fields beyond tranDate.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 充值
 */
public class CompanyRechargeTranDetailResponse {
    public Integer id;

    public String tranNo;

    public Integer tranType;

    public String tranName;

    public Double amount;


    public Integer financeType;



    public Integer status;

    public String tranDate;


    public String payAccNo;

    public String payCompanyName;

    public String payType;

    public String receiveAccNo;

    public String receiveCompanyName;

    public String receiveType;

    public String verifyCode;

}
