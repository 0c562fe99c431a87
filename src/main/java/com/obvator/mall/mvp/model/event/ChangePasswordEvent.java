package com.obvator.mall.mvp.model.event;

/**
 * 更改密码
 */

public class ChangePasswordEvent extends BaseEvent {
}
