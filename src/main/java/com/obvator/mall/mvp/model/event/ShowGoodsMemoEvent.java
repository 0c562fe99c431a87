/*
 * Request to open the cart memo popup with this memo text.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 购物车打开备注弹窗
 */

public class ShowGoodsMemoEvent extends BaseEvent {
    public String memo;
}
