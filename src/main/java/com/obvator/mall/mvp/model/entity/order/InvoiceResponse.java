/*
 * Summary row for one order invoice, with seller, buyer, status, title and amounts in yuan and
 * fen; the month is derived from createTime.
 */
package com.obvator.mall.mvp.model.entity.order;

import com.obvator.mall.util.DateUtils;

public class InvoiceResponse {
    //订单id
    public Integer id;
    //商户名称
    public String seller;
    //购买方
    public String buyer;
    //创建时间
    public String createTime;
    //开票月份
    public String createMonthDate;
    //申请状态
    public int ztStatus;
    //订单号
    public String orderNo;
    //发票抬头
    public String title;
    //订单总金额-元
    public double totalAmount;
    //订单总金额-分
    public long totalAmountFen;

    //开票月份
    public String getCreateMonthDate() {
        // The createMonthDate field is never read here; the getter always derives the month from
        // createTime through DateUtils.formatMonthDate.
        return DateUtils.formatMonthDate(createTime);
    }
}
