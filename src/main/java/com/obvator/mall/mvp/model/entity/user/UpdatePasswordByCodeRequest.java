/*
 * Three strings, mobile, password and smsCode, with no oldPassword unlike UpdatePasswordRequest.
 */
package com.obvator.mall.mvp.model.entity.user;

public class UpdatePasswordByCodeRequest {
    public String mobile;
    public String password;
    public String smsCode;
}
