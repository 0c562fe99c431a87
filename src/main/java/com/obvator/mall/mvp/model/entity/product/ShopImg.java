/*
 * One shop image with its type, name and owning shop id; instances are Serializable.
 */
package com.obvator.mall.mvp.model.entity.product;

import java.io.Serializable;

public class ShopImg implements Serializable {
    public int id;
    /**
     * 0.Logo  1.图片
     */
    public int imgType;
    public String img;
    public String imgName;
    public int shopId;
}
