/*
 * Holds the login callback code; getCode returns an empty string in place of null.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 微信登陆回调Event
 */

public class WxLoginEvent extends BaseEvent {
    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code == null ? "" : code;
    }
}
