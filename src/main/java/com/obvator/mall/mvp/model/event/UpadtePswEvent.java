package com.obvator.mall.mvp.model.event;

//修改密码
public class UpadtePswEvent extends BaseEvent {
}
