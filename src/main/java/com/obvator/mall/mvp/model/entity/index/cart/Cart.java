/*
 * A cart list row whose int type is compared with TYPE_SHOP (1) or TYPE_PRODUCT (2), with fields
 * for a seller title and a product.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

/**
 * <p>Notes: 购物车信息</p>
 */
public class Cart {

    public static final int TYPE_SHOP = 1;
    public static final int TYPE_PRODUCT = 2;

    /**
     * 条目类型：TYPE_SHOP 或 TYPE_PRODUCT
     */
    public int type;

    public Product cartItem;

    public CartTitle cartTitle;

}
