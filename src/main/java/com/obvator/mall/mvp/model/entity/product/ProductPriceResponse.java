/*
 * Holds the ladder-adjusted price in two forms, one long and one double.
 */
package com.obvator.mall.mvp.model.entity.product;

public class ProductPriceResponse {
    /**
     * 根据阶梯价计算后的价格
     */
    public long showSpcPrice;
    /**
     * 根据阶梯价计算后的真实价格
     */
    public double spcPrice;
}
