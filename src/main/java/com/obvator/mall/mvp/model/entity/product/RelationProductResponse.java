/*
 * Recommended product entry: image, name, tips, price and unit, new and recommend flags, and shop
 * type.
 */
package com.obvator.mall.mvp.model.entity.product;

/**
 * 商品详情推荐商品
 */
public class RelationProductResponse {
    public int id;
    public String productImg;
    public String productName;
    public String tips;
    public double price;
    public String unit;
    public boolean isNew;
    public boolean isRecommend;

    public int shopType;
}
