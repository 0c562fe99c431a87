/*
 * One service guarantee entry: an id, a rank id, a name and an icon.
 */
package com.obvator.mall.mvp.model.entity.product;

public class ProductServerEnsure {
    public int id;
    public int rankId;
    public String name;
    public String icon;
}
