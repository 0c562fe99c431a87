package com.obvator.mall.mvp.model.event;

/**
 * 提交适配参数
 */

public class SubmitArgumentEvent extends BaseEvent {
}
