package com.obvator.mall.mvp.model.event;

/**
 * 退出登陆event
 */
public class LogoutEvent extends BaseEvent {
}
