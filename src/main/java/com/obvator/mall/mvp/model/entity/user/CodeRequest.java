/*
 * Request naming the mobile number to which a verification code is to be sent.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 手机验证码
 */
public class CodeRequest {
    public String mobile;
}
