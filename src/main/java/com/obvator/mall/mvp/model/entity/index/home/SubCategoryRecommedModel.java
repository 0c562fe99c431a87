/*
 * Describes a subcategory inside a recommended module, with its description, icon and products.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import java.util.List;

public class SubCategoryRecommedModel {

    public Integer categoryId;
    public String categoryName;
    public String categoryDesc;
    public String iconModule;
    public List<ProductModel> productList;
}
