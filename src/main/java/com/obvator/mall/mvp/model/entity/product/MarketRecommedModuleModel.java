/*
 * One recommended module: an id, a name, three icon strings split between app and pc use, and the
 * products listed under it.
 */
package com.obvator.mall.mvp.model.entity.product;

import com.obvator.mall.mvp.model.entity.index.home.ProductModel;

import java.util.List;

public class MarketRecommedModuleModel {
    public Integer id;

    public String moduleName;

    public String iconColumnApp;

    public String iconColumnPc;

    public String iconBackgroundPc;

    public List<ProductModel> productList;
}
