package com.obvator.mall.mvp.model.entity.product;

/**
 * 立即购买或添加购物车
 */
public class ShoppingCartAddRequest {
    /**
     * 商品ID
     */
    public int productId;
    /**
     * 购买数量
     */
    public int productCount;
    /**
     * 商品规格ID
     */
    public int productSpecificationsId;
}
