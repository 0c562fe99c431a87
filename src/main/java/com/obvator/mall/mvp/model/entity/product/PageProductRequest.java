package com.obvator.mall.mvp.model.entity.product;

/**
 * 首页商品搜索
 */
public class PageProductRequest {
    /**
     * 一级分类类型
     */
    public Integer mainCategoryId;
    /**
     * 关键字
     */
    public String keyword;
    /**
     * 品牌ID
     */
    public Integer brandId;
    /**
     * 一级分类
     */
    public Integer categoryId;
    /**
     * 是否有货优先
     */
    public Boolean onlyStock;
    /**
     * 排序
     */
    public Integer sortType;
    /**
     * 颜色分类ID
     */
    public Integer colorCategoryId;
    /**
     * 最小值
     */
    public Double min;
    /**
     * 最大值
     */
    public Double max;
    /**
     * 产地
     */
    public Integer produceAreaId;
    /**
     * 是否可试样
     */
    public Boolean canTrial;
    /**
     * 是否市场商品
     */
    public Boolean isMarket = false;

    /**
     * 店铺id
     */
    public Integer shopId;
}
