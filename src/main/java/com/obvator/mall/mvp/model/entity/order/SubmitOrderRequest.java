/*
 * Request to place an order with product lines, a delivery address id, an optional invoice, a pay
 * type that starts at 0, a note, a buyer type that starts at 1, and coupon and activity ids.
 */
package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;
import java.util.List;

public class SubmitOrderRequest implements Serializable {
    //产品
    public List<SubmitOrderProductModel> productList;
    //地址id
    public Integer addressId;
    //发票
    public AddInvoiceRequest invoice;
    //支付类型 0-云付融，1-现金支付 2-国富宝
    public int payType = 0;
    public String userNote;
    public Integer buyerType = 1;
    //优惠券id
    public Integer couponId;
    //活动id
    public Integer activityId;
}
