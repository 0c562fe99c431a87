/*
 * Login outcome with public fields for logged-in and cancelled flags, user info and a message;
 * toString prints all four, quoting the message.
 */
package com.obvator.mall.mvp.model.event;

import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;

/**
 * 登陆事件
 */
public class LoginEvent extends BaseEvent {
    public boolean isLogin;
    public boolean cancelLogin;
    public LoginUserInfo userInfo;
    public String message;

    @Override
    public String toString() {
        return "LoginEvent{" +
                "isLogin=" + isLogin +
                ", cancelLogin=" + cancelLogin +
                ", message='" + message + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }
}
