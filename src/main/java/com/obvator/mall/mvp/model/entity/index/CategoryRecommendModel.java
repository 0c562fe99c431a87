/*
 * Describes one category: id and parent id, name, description, mark, several icon and background
 * image strings, and the ProductModel list shown under it.
 */
package com.obvator.mall.mvp.model.entity.index;

import com.obvator.mall.mvp.model.entity.index.home.ProductModel;

import java.util.List;

public class CategoryRecommendModel {


    public Integer id;
    public String icon;
    public String iconModule;

    public String iconBanner;//分类资讯背景图
    public String webReBackground;//分类资讯背景图
    public String appReBackground;//分类banner背景图

    public String iconBackground;//分类banner背景图
    public Integer parentId;
    public String categoryName;
    public String categoryDesc;
    public String categoryMark;
    public List<ProductModel> productList;


}
