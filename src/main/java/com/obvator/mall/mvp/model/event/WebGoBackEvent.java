package com.obvator.mall.mvp.model.event;

//返回网页后退
public class WebGoBackEvent extends BaseEvent {
}
