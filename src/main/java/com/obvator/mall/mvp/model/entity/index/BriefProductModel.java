/*
 * Holds a product's id, name and image for short listings.
 */
package com.obvator.mall.mvp.model.entity.index;

public class BriefProductModel {

    public int id;
    public String productName;
    public String productImg;

}
