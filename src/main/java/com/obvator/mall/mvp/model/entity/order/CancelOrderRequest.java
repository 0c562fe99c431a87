/*
 * Cancels the order given by orderNo, with a note and a reason.
 */
package com.obvator.mall.mvp.model.entity.order;

public class CancelOrderRequest {
    //订单号
    public String orderNo;
    //备注
    public String note;

    /**
     * The reason starts as an empty string, not null.
     */
    public String reason = "";
}
