package com.obvator.mall.mvp.model.entity.order;

/**
 * status here runs 0 to 7, a different scale from OrderItem.status. deadlineDate and now are plain
 * strings.
 */
public class TrialOrderItem {

    //订单日期
    public String orderTime;
    //订单号
    public String orderNo;
    // 申请状态 0-已申请，1-已签署，2-待付款，3-已完成
    // 4-待确认，5-待寄件，6-已驳回
    // 7-已取消
    public Integer status;
    //订单id
    public Integer id;
    //商家id
    public Integer shopId;
    //商家名称
    public String shopName;

    //截止时间
    public String deadlineDate;

    //商品id
    public Integer productId;
    //商品名称
    public String productName;
    //casNo
    public String casNo;
    //商品编号
    public String productCode;
    //产品图片
    public String productImg;
    //规格
    public String specification;
    //商品数量
    public Integer productCount;

    //当前时间
    public String now;
}
