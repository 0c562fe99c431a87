/*
 * Seller header for a cart group: ids and names, float amounts for all and checked goods, fees and
 * discounts, order-level full and discount values, and an optional CartShopActFull activity.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

/**
 * 卖家信息
 */
public class CartTitle {

    public int id;
    public int memberId;
    public String name;

    public float sellerAmount;          // 	卖家购物车商品总额	
    public float sellerLogisticsFee;    //		卖家物流运费	
    public float sellerDiscounted;      //		 卖家整单优惠	
    public float sellerDiscountedAmount;           //	卖家合计金额	
    public float sellerCheckedAmount;   //		卖家购物车商品总额	
    public float sellerCheckedDiscounted; //			卖家整单优惠	
    public float sellerCheckedDiscountedAmount;//			卖家合计金额	

    public String sellerName;
    public float orderFull;
    public float orderDiscount;
    public CartShopActFull actFull;
}
