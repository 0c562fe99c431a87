/*
 * Carries a nullable Integer id and a page type, nothing else.
 */
package com.obvator.mall.mvp.model.event;

public class ToSignedOrderEvent extends BaseEvent{
    public Integer id;
    public Integer pageType;
}
