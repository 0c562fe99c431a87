package com.obvator.mall.mvp.model.event;

/**
 * 支付成功
 */
public class PaySuccessEvent extends BaseEvent {
}
