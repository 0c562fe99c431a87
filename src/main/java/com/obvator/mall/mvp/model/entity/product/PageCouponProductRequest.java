package com.obvator.mall.mvp.model.entity.product;

/**
 * 优惠券对应可用商品列表请求参数
 */
public class PageCouponProductRequest {
    /**
     *优惠券ID
     */
    public Integer couponId;
    /**
     *一级分类
     */
    public Integer categoryId;
    /**
     *是否只看有货
     */
    public Boolean onlyStock;
    /**
     *排序
     */
    public Integer sortType;
}
