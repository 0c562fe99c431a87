package com.obvator.mall.mvp.model.event;

/**
 * 修改邮箱
 */

public class UpadteEmailEvent extends BaseEvent {

}
