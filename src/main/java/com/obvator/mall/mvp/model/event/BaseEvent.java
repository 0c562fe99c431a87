package com.obvator.mall.mvp.model.event;

/**
 * 事件Base
 */
public abstract class BaseEvent {
}
