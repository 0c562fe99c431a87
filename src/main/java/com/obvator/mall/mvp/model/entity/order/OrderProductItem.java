package com.obvator.mall.mvp.model.entity.order;

public class OrderProductItem {
    public Integer productOrderId;
    //商品id
    public Integer productId;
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
    //单位
    public String unit;
    //数量
    public Integer productCount;
    //价格
    public String price;
    //价格（分）
    public Long priceFen;

    /**
     * Yuan amounts are held as text, while their fen forms are Long and null when unset. For
     * example, "9.90" pairs with 990.
     */
    public String payAmount;
    //实付金额(分)
    public Long payAmountFen;

    public String totalAmount;

    //总价
    public Long totalAmountFen;

    //规格价格
    public String specificationPrice;

    /**
     * 退货退款
     * 换货
     * 补发
     */
    public Integer aftersalesId;
}
