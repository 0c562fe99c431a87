package com.obvator.mall.mvp.model.event.cart;

import com.allenliu.versionchecklib.v2.eventbus.BaseEvent;

/**
 * 购物车数量变化
 */
public class CartChangedEvent extends BaseEvent {
}
