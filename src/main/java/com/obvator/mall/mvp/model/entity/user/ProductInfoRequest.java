/*
 * Wraps one product id as a boxed Integer, null until set.
 */
package com.obvator.mall.mvp.model.entity.user;

public class ProductInfoRequest {
    public Integer id;
}
