package com.obvator.mall.mvp.model.event;

/**
 * 添加银行卡通知
 */
public class AddBankCardEvent extends BaseEvent {
}
