package com.obvator.mall.mvp.model.event;

//修改个人信息
public class UserInfoEvent extends BaseEvent {
}
