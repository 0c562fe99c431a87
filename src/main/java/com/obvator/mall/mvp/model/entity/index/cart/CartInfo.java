/*
 * Cart totals kept beside the row list: float amounts for all items, checked items, discounts and
 * logistics fees, plus item counts. itemList starts empty, so a new instance never holds a null
 * list.
 */
package com.obvator.mall.mvp.model.entity.index.cart;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Notes: 购物车信息</p>
 */
public class CartInfo {

    public List<Cart> itemList = new ArrayList<>(); // 购物车列表

    public float discountAmount;
    public float cartAmount; //	购物车商品总价
    public float checkedCartAmount; //	选中的购物车商品总价
    public float checkedDiscountedAmount;//选中的购物车商品优惠
    public float checkedDiscountedCartAmount; //选中的购物车商品（被抵扣后的）总价
    public float logisticsFeeAmount;       //	购物车商品物流运费

    public float finalAmount; //	合计总额（购物车商品+物流运费）
    public int totalNumber;// 购物车总数量
    public int totalCheckedNumber;//选中的购物车商品数量

}
