package com.obvator.mall.mvp.model.entity.order;

import java.util.List;

/**
 * Amounts are boxed, so unset ones are null rather than 0. freightFen is an Integer while the
 * other fen amounts are Long. For example, payAmount 12.5 pairs with payAmountFen 1250.
 */
public class OrderItem {
    //订单id
    public Integer id;
    //订单号
    public String orderNo;
    //订单日期
    public String orderTime;
    //商家id
    public int shopId;
    //商家名称
    public String shopName;
    //订单状态：0-待签署合同（发起合同）  469-待用户确认（签署合同） 468-已过期 201-已驳回 2-待支付(用户确认合同) 7-已取消 0.已签署
    public int status;
    //付款方式
    public int payType;
    //订单总金额
    public Double totalAmount;
    //订单总金额（分）
    public Long totalAmountFen;
    //实付金额(元)
    public Double payAmount;
    //实付金额(分)
    public Long payAmountFen;
    //商品清单
    public List<OrderProductItem> productList;

    //  邮费
    public Double freight;
    //  邮费（分）
    public Integer freightFen;

    /**
     *     合同记录的id
     */
    public Integer contractId;
    /**
     * 付款凭证
     */
    public String paymentVoucher;
    //合同的状态
    public Integer contractZtStatus;
    /**
     * Kept apart from status and contractZtStatus. None of the three is derived from another here.
     */
    public Integer ztStatus;
    //是否可售后
    public boolean afterSale;
    //系统当前时间
    public String now;
    //售后提醒时间
    public String reminderTime;

    //合同的截至时间
    public String deadlineDate;
    //合同的剩余时间
    public long deadlineDateSecond;

    public String payTime;

    /**
     * 是否可申请售后
     */
    public boolean applyRefund;
}
