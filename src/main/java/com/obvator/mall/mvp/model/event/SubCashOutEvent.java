package com.obvator.mall.mvp.model.event;

/**
 * 我要提现
 */

public class SubCashOutEvent extends BaseEvent {
}
