/*
 * Signals a VR view click, carrying a nullable Integer id.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 点击查看VR事件
 */

public class ClickVrEvent extends BaseEvent {
    public Integer id;
}
