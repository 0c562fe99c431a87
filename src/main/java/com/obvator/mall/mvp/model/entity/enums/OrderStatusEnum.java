/*
 * Order states with a numeric id and a Chinese label. Ids run from -2 (Closed) to 4 (Finished),
 * and the negative ids mark closed or canceled orders, so ordinal() never equals id.
 */
package com.obvator.mall.mvp.model.entity.enums;

/**
 * 订单状态枚举值
 */
public enum  OrderStatusEnum {

    Closed(-2,"已关闭"),
    Canceled(-1,"已取消"),
    Unconfirmed(0,"待确认"),
    Unpaid(1,"已确认、待付款"),
    Paid(2,"已付款、待发货 "),
    Unreceived(3,"已发货、待收货"),
    Finished(4,"已收货，订单完结");

    private int id;
    private String desc;

    OrderStatusEnum(int id, String desc) {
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
