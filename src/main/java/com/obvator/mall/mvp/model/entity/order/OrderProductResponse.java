package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;

/**
 * Serializable base of AftersalesProductResponse. productCount is a double here, unlike the int
 * counts in the request classes.
 */
public class OrderProductResponse implements Serializable {
    //订单产品id
    public int productOrderId;
    //商品id
    public int productId;
    //产品名称
    public String productName;
    //产品图片
    public String productImg;
    //casNo
    public String casNo;
    //商品编码
    public String productCode;
    //规格
    public String specification;
    //规格id
    public int specificationId;
    //规格价格
    public String specificationPrice;
    //单位
    public String unit;
    //数量
    public double productCount;


    /**
     * 退货退款
     * 换货
     * 补发
     */
    public int aftersalesId;
    /**
     * 付费金额（元）
     */
    public double payAmountDou;

    //价格
    public String price;
    //价格（分）
    public long priceFen;

    /**
     * The pay amount is held in three fields: text payAmount, payAmountDou in yuan, and
     * payAmountFen. None is computed from another here, so set all three, for example "3.50", 3.5
     * and 350.
     */
    public String payAmount;
    //实付金额(分)
    public long payAmountFen;

    public String totalAmount;
    /**
     * Same pattern as the pay amount: totalAmount text, totalAmountDou in yuan, totalAmountFen in
     * fen.
     */
    public double totalAmountDou;

    //总价
    public long totalAmountFen;
    //备注
    public String memo;
    //是否上架
    public boolean isOnshelf;

    //厂家服务热线
    public String serviceHotline;
    //服务时长
    public String serviceTime;
    //二维码
    public String qrCode;
    //售后类型
    /**
     *     退货退款
     *     换货
     *     补发
     */
    public Integer applyType;
}
