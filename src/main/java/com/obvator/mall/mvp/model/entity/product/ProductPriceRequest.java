package com.obvator.mall.mvp.model.entity.product;

/**
 * 根据规格获取对应的商品价格
 */
public class ProductPriceRequest {
    /**
     * 商品ID
     */
    public Integer productId;
    /**
     * 规格ID
     */
    public Integer productSpecificationsId;
    /**
     * 购买数量,阶梯价可能根据数量修改
     */
    public Integer productCount;
}
