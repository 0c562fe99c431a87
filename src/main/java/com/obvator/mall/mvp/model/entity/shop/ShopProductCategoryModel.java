/*
 * One node of a product category tree. parentId and parentName point up the tree, subCategoryList
 * points down, and isSelected holds selection state, which defaults to false.
 */
package com.obvator.mall.mvp.model.entity.shop;

import java.io.Serializable;
import java.util.List;

public class ShopProductCategoryModel implements Serializable {
    public Integer id;

    public Integer parentId;

    public String parentName;

    public String categoryName;

    public List<ShopProductCategoryModel> subCategoryList;

    public boolean isSelected;
}
