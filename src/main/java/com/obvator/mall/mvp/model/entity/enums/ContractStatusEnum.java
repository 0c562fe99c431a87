/*
 * Maps each contract state to a numeric id and a Chinese label. Ids skip 4 and 6 (3, 5, 7), so
 * lookups must compare getId values, not ordinal().
 */
package com.obvator.mall.mvp.model.entity.enums;

public enum ContractStatusEnum {
    Oncreate(0,"草稿"),
    Onsigning(1,"签署中"),
    OnComplete(2,"已完成"),
    OnCancel(3,"已撤销"),
    Onoverdue(5,"已过期"),
    Onrefused(7,"已拒签");

    private int id;
    private String desc;

    ContractStatusEnum(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }
}
