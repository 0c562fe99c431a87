/*
 * One product search result. Sold-out and value state are computed from stock, validity, shelf and
 * status, not read from the fields of the same name.
 */
package com.obvator.mall.mvp.model.entity.product;

/**
 * 商品搜索结果
 */
public class PageProductResponse {
    public int id;
    //商品名
    public String productName;
    //商品图
    public String productImg;
    //价格
    public double price;
    //商品单位
    public String unit;

    public Boolean isValid;
    //试样图片
    public String trialImg;

    public double trialPrice;
    //销量
    public int sellTimes;

    public Integer status;


    public Boolean isOnshelf;
    public Boolean isSellOut;
    //市场商品
    public boolean isMarket;

    public Boolean isValue;
    public int shopId;
    //只用于抽样报告搜索后商品列表
    public String tips;
    //1自营2普通
    public int shopType;
    //店铺名字
    public String shopName;



    //新品
    public boolean isNew;

    //推荐
    public boolean isRecommend;
    /**
     * 商品库存
     */
    public double productStock;

    /**
     * True only for stock 0 or -0.0; stock of 5, -3 or NaN all give false.
     */
    public boolean isSellOut() {
        return Math.abs(productStock) <= 0;
    }

    /**
     * Unboxes each operand in turn, so a null reached before a false short-circuits throws
     * NullPointerException.
     */
    public boolean isValue() {
        return isValid && isOnshelf && status == 4;
    }
}
