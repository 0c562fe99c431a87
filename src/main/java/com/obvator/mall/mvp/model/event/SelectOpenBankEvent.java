/*
 * Chosen opening bank, given as a nullable Integer id and text.
 */
package com.obvator.mall.mvp.model.event;

//选择开户行
public class SelectOpenBankEvent extends BaseEvent {
    public Integer id;
    public String text;
}
