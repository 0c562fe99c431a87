package com.obvator.mall.mvp.model.entity.order;

public class OrderPaymentRequest {
    /**
     * payType is boxed and has no default, so it is null unless set.
     */
    public String orderNo;
    //支付方式  1-现金支付 2-国富宝，（0-云付融）
    public Integer payType;
    //支付凭证
    public String paymentVoucher;
    //短信验证码可为空字符串
    public String smsCode;
    //支付密码可为空字符串
    public String payPassword;
}
