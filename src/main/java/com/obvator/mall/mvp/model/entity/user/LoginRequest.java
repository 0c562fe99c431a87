/*
 * Four String login fields, none of them required or checked by this class.
 */
package com.obvator.mall.mvp.model.entity.user;

public class LoginRequest {
    public String account;
    public String mobile;
    public String smsCode;
    public String password;
}
