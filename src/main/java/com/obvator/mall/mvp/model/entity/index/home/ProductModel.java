package com.obvator.mall.mvp.model.entity.index.home;

public class ProductModel {

    public int id;
    public int categoryId;
    public int shopType;        //店铺类型：1:自有店铺  2:第三方店铺
    public String unit;         // 单位
    /**
     * Stored as double here, while Product keeps prices as float.
     */
    public double price;        //商品售价
    public String productName;      // 产品名称
    public String productImg;    // 产品图标
    public String tips;         // 特点：多个特点用/分隔
    public boolean isNew;           //新品标识
    public boolean isRecommend;         //推荐
}
