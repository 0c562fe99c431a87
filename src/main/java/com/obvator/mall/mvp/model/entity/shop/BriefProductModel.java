/*
 * Minimal product summary. The id is boxed and can be null, while price is a primitive that
 * defaults to 0.0.
 */
package com.obvator.mall.mvp.model.entity.shop;

import java.io.Serializable;

public class BriefProductModel implements Serializable {
    public Integer id;

    public String productName;

    public String productImg;

    public double price;
}
