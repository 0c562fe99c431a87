/*
 * Edited cart memo text paired with its product specification id.
 */
package com.obvator.mall.mvp.model.event;

/**
 * 购物车编辑备注Event
 */

public class EditGoodsMemoEvent extends BaseEvent {
    public String memo;
    public int productSpecificationsId;
}
