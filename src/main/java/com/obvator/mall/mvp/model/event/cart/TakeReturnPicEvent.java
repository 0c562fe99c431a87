/*
 * Event payload carrying only a position, a plain int defaulting to 0.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

/**
 * 申请售后，拍摄图片
 * */
public class TakeReturnPicEvent extends BaseEvent {

    public int position;
}
