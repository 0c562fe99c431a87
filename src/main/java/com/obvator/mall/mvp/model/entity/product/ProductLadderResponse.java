/*
 * One ladder tier: a minimum quantity, a unit, a price and a display spec.
 */
package com.obvator.mall.mvp.model.entity.product;

public class ProductLadderResponse {
    public double min;
    public String unit;
    public double price;
    public String showSpec;
}
