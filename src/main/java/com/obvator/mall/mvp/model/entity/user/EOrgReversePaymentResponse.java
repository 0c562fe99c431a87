/*
 * Result of a payment lookup. paymentAmount is a String, so it must be parsed before any
 * arithmetic.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 打款查询返回
 */
public class EOrgReversePaymentResponse {
    /** 主账户 */
    public String mainAccountBank;
    public String paymentAmount;
    public String mainAccountName;
    public String subAccountNo;
}
