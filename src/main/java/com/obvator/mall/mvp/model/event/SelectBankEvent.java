/*
 * Chosen bank, given as a nullable Integer id and display text.
 */
package com.obvator.mall.mvp.model.event;

//选择银行
public class SelectBankEvent extends BaseEvent {
    public Integer id;
    public String text;
}
