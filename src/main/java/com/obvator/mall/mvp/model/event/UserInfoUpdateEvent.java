package com.obvator.mall.mvp.model.event;

/**
 * 用户信息更新事件
 */
public class UserInfoUpdateEvent extends BaseEvent {
}
