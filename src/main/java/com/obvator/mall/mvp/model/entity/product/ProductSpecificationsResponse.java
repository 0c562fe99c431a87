/*
 * One selectable specification of a product; only isSelected has an explicit default, and
 * instances are Serializable.
 */
package com.obvator.mall.mvp.model.entity.product;

import java.io.Serializable;

public class ProductSpecificationsResponse implements Serializable {
    public int id;
    public int productId;//商品ID
    public int moq;//最小起订量
    public boolean isSelected = false;//当前选中
    public boolean isOutSell;//是否卖完
    public double value;//商品规格值
    public String valueName;//规格名称
    public double spcStock;
}
