/*
 * Holds a single cart count, which stays 0 until assigned.
 */
package com.obvator.mall.mvp.model.entity.product;

public class CartNumResponse {
    public int count;
}
