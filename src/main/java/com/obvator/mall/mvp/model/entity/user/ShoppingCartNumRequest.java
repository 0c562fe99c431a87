/*
 * Pairs one cart item id with a productCount, both boxed.
 */
package com.obvator.mall.mvp.model.entity.user;

public class ShoppingCartNumRequest {
    public Integer id;
    public Integer productCount;
}
