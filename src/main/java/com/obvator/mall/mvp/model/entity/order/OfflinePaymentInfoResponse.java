/*
 * Details for paying an order offline: payer and payee accounts, bank account and bank name,
 * amount, remaining seconds before the deadline, and a FundAccountInfoResponse with account
 * details.
 */
package com.obvator.mall.mvp.model.entity.order;

import com.obvator.mall.mvp.model.entity.user.FundAccountInfoResponse;

/**
 * 线下支付信息参数
 */
public class OfflinePaymentInfoResponse {
    //付款账户
    public String paymentAccount;
    //收款账户
    public String receivingAccount;
    //银行账号
    public String bankAccount;
    //开户行
    public String bankName;
    //支付金额
    public double paymentAmount;
    //截止剩余时间
    public long deadlineDateSecond;
    public FundAccountInfoResponse accountDetail;
}
