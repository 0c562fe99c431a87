package com.obvator.mall.mvp.model.entity.order;

/**
 * Extends OrderProductResponse. OrderAftersalesResponse.getProductList overwrites isOvertime,
 * shopName, payType, shopId and hasQidian, plus several inherited fields.
 */
public class AftersalesProductResponse extends OrderProductResponse {
    /**
     * status
     * 0-待服务，1-服务中，2-完成
     */
    public Integer applyStatus;

    public boolean isOvertime;
    //商家名称
    public String shopName;

    //付款方式 1-在线支付，2-线下付款
    public int payType;
    //商家id
    public int shopId;
    //仟店
    public boolean hasQidian;
    //vx或qq号
    public String qq;
}
