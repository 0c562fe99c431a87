/*
 * Pairs one cart item id with a boxed isCheck flag.
 */
package com.obvator.mall.mvp.model.entity.user;

public class ShoppingCartCheckRequest {
    public Integer id;
    public Boolean isCheck;
}
