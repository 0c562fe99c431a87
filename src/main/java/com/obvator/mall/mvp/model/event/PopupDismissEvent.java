package com.obvator.mall.mvp.model.event;

/**
 * 弹窗取消
 */

public class PopupDismissEvent extends BaseEvent {
}
