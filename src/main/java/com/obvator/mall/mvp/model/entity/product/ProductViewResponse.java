/*
 * A recently viewed product. Its getters format the view time and compute sold-out and value state
 * instead of reading those fields.
 */
package com.obvator.mall.mvp.model.entity.product;

import com.obvator.mall.util.DateUtils;

/**
 * 最近浏览
 */
public class ProductViewResponse{
    public int id;
    public String productImg;
    public String productName;
    /**
     * 价格
     */
    public double price;
    /**
     * 价格
     */
    public long showPrice;
    public int productId;
    public String lastViewTime;

    public boolean isNew;
    public boolean isRecommend;
    public int viewDate;


    public int status;
    public int shopType;
    public double productStock;
    public boolean isSellOut;
    public String unit;

    public boolean isOnshelf;
    public boolean isValid;
    public boolean isValue;

    /**
     * Returns DateUtils.formatDate of the stored string, never the raw value.
     */
    public String getLastViewTime() {
        return DateUtils.formatDate(lastViewTime);
    }

    public int getViewDate() {
        return viewDate;
    }

    /**
     * True only for stock 0 or -0.0; negative stock gives false.
     */
    public boolean isSellOut() {
        return Math.abs(productStock) <= 0;
    }

    public boolean isValue() {
        return isValid && isOnshelf && status == 4;
    }
}
