/*
 * Wraps a single id for an after-sales application call.
 */
package com.obvator.mall.mvp.model.entity.order;

public class OrderAfterSalesApply {
    public Integer id;
}
