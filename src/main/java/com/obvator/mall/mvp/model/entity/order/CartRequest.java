/*
 * Names a product, its specification and a quantity for the cart.
 */
package com.obvator.mall.mvp.model.entity.order;

public class CartRequest {
    //规格id
    public int productSpecificationsId;
    //数量
    public int productCount;
    //产品id
    public int productId;
}
