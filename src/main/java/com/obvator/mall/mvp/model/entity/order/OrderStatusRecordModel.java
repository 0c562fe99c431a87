/*
 * One order status change: the order number, the old and new status codes, and the time.
 */
package com.obvator.mall.mvp.model.entity.order;

/**
 * 订单状态记录
 */
public class OrderStatusRecordModel {
    public String orderNo;
    //原状态
    public int oldStatus;
    //新状态
    public int newStatus;
    //创建时间
    public String createTime;
}
