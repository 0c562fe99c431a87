package com.obvator.mall.mvp.model.event;

/**
 * 隐藏搜索的关键字列表
 */
public class HideKeywordEvent extends BaseEvent {
}
