package com.obvator.mall.mvp.model.event;

/**
 * 微信支付结束后通知
 */

public class WxPayedEvent extends BaseEvent {
}
