/*
 * Describes a recommended module: its name, its icon styling, and the category it shows together
 * with nested subcategories.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import java.util.List;

public class RecommedModuleModel {

    public Integer id;
    public String moduleName;

    public String icon;
    public String iconBackground;


    public Integer categoryId;
    public String categoryName;
    public List<SubCategoryRecommedModel> subCategoryList;        // 子分类
}
