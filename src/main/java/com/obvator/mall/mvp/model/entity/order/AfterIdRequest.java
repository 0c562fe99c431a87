package com.obvator.mall.mvp.model.entity.order;

/**
 * Carries only the after-sales id. A null Integer means no id was given.
 */
public class AfterIdRequest {
    //售后详情id
    public Integer aftersalesId;
}
