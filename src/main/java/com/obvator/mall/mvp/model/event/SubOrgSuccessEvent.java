package com.obvator.mall.mvp.model.event;

/**
 * 提交组织认证成功
 */

public class SubOrgSuccessEvent extends BaseEvent {
}
