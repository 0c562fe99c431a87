package com.obvator.mall.mvp.model.entity.order;

/**
 * 售后申请信息
 */
public class AftersalesApplyResponse {
    //产品id
    public int productId;
    //产品名称
    public String productName;
    //产品图片
    public String productImg;
    //casNo
    public String casNo;
    //规格
    public String specification;
    //数量
    public int productCount;
    //售后id
    public int id;
    //订单id
    public int orderId;
    //订单号
    public String orderNo;
    //订单时间
    public String orderTime;
    //商家id
    public int shopId;
    //商家名称
    public String shopName;
    //商品编码
    public String productCode;
    //单位
    public String unit;
    //服务单号
    public String serviceNo;
    //申请类型 1退货退款 2换货 3补发
    public int applyType;
    //售后状态
    public int status;
    //订单总金额（元）
    public double totalAmount;
    //价格（元）
    public double price;
    //规格价格（元）
    public double specificationPrice;
    //实付金额（元）
    public double payAmount;
    //价格（分）
    public long priceFen;
    //实付金额（分）
    public int payAmountFen;
    //总价（分）
    public int totalAmountFen;
    //创建时间
    public String createTime;
    //付款方式 1-线上，2-线下
    public int payType;
    //vx或qq号
    public String qq;
}
