/*
 * One product shown within a subject, with code, price and unit, recommend and new flags, and a
 * tips string.
 */
package com.obvator.mall.mvp.model.entity.subject;

public class SubjectProductResponse {
    public int id;

    public int shopType;

    public String productName;

    public String productCode;

    /**
     * price is a primitive double that defaults to 0.0, and unit is kept as a separate string.
     */
    public double price;

    public String unit;

    public String productImg;

    /**
     * 是否推荐
     */
    public boolean isRecommend;

    /**
     * 是否新品
     */
    public boolean isNew;

    public String tips;
}
