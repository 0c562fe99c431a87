/*
 * Request pairing a mobile number with its verification code, both as strings.
 */
package com.obvator.mall.mvp.model.entity.user;

public class AuthMobileCodeRequest {
    public String mobile;
    public String code;
}
