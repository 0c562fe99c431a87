/*
 * Wraps a single cart Product.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

public class CartItem {
    public Product product;
}
