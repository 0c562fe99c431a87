package com.obvator.mall.mvp.model.event;

/**
 * 删除图片
 */

public class DeletePicEvent extends BaseEvent {
    // 图片position
    public int position;
}
