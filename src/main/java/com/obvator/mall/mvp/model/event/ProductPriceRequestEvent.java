/*
 * Price request fields: product id, specification id and count, all nullable.
 */
package com.obvator.mall.mvp.model.event;

public class ProductPriceRequestEvent extends BaseEvent {
    public Integer productId;
    public Integer productSpecificationsId;
    public Integer productCount;
}
