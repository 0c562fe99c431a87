/*
 * Carries the contact name and mobile number for an after-sales application.
 */
package com.obvator.mall.mvp.model.entity.order;

public class ApplyAfterInfoResponse {
    //收件人
    public String contacts;
    //手机号
    public String mobile;
}
