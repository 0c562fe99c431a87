package com.obvator.mall.mvp.model.entity.product;

/**
 * 试样列表
 */
public class PageTrialProductRequest {
    /**
     * 一级分类 id
     */
    public Integer categoryId;
    /**
     * 二级分类 id
     */
    public Integer subCategoryId;
    /**
     * 品牌id
     */
    public Integer brandId;
}
