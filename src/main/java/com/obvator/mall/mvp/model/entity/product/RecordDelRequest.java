/*
 * Request holding a single view date, boxed so it can be null.
 */
package com.obvator.mall.mvp.model.entity.product;

public class RecordDelRequest {
    public Integer viewDate;
}
