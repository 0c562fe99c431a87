/*
 * Event payload for a change in cart selection: the new checked state, a product id and a list of
 * affected shop ids, plus a check type fixed at construction.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

import java.util.List;

/**
 * 购物车中商品选中变化
 * */
public class ProductCheckedEvent extends BaseEvent {

    public boolean checked;
    /**
     * Private and set only in the constructor, so the type cannot change after the event is built.
     */
    @CheckType
    private int checkType;


    /**
     *  受影响的店铺ID列表
     */
    public List<Integer> shopIds;

    public int productId;

    public ProductCheckedEvent(@CheckType int checkType) {
        this.checkType = checkType;
    }

    @CheckType
    public int getCheckType() {
        return checkType;
    }

    /**
     * Lists the two type values, 1 for shop and 2 for product; it declares no retention or value
     * check, so any int compiles.
     */
    public @interface CheckType {
        int CHECK_TYPE_PRODUCT = 2;
        int CHECK_TYPE_SHOP = 1;
    }
}
