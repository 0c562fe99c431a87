/*
 * Request pairing an email address with the verification code sent to it.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 邮箱验证码
 */
public class AuthEmailCodeRequest {
    public String email;
    public String code;
}
