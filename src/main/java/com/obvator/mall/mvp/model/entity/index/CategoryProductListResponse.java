/*
 * Groups a ProductModel list under one nullable category id.
 */
package com.obvator.mall.mvp.model.entity.index;

import com.obvator.mall.mvp.model.entity.index.home.ProductModel;

import java.util.List;

public class CategoryProductListResponse {
    public Integer categoryId;
    public List<ProductModel> productList;
}
