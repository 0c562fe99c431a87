/*
 * Bound bank card change, identified solely by a nullable Integer id.
 */
package com.obvator.mall.mvp.model.event;

//修改绑定银行卡
public class DefaultAccountBankEvent extends BaseEvent {
    public Integer id;
}
