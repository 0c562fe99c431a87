package com.obvator.mall.mvp.model.event;

/**
 * 申请退换货成功
 */

public class AfterSuccessEvent extends BaseEvent {
}
