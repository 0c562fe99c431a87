/*
 * Describes one after-sales order: its shop and service contacts, freight, totals and paid amounts
 * in both yuan and fen, and its product list. getProductList copies the order-level overtime flag,
 * shop name and id, hotline, pay type, the hasQidian flag, QR code and service time onto each
 * product before returning the list, so each product carries its own copy of these values.
 */
package com.obvator.mall.mvp.model.entity.order;

import java.util.List;

/**
 * 售后单
 */
public class OrderAftersalesResponse {
    //售后id
    public int id;
    //申请状态 -1-待处理，2-商家收货，0-完成 7-已取消
    public int applyStatus;
    //订单号
    public String orderNo;
    //订单时间
    public String orderTime;
    //服务二维码
    public String qrCode;
    //服务时长
    public String serviceTime;
    //服务热线
    public String serviceHotline;
    //商家id
    public int shopId;
    //商家名称
    public String shopName;
    //“完成时间”或“售后时间”
    public String finishTime;
    //总数据 （邮费）
    public double freight;
    //总数据 （邮费）分
    public long freightFen;
    //订单总金额
    public double totalAmount;
    //订单总金额 分
    public long totalAmountFen;
    //实付金额(元)
    public double payAmount;
    //实付金额(分)
    public long payAmountFen;
    //产品列表
    public List<AftersalesProductResponse> productList;

    //付款方式 1-在线支付，2-线下付款
    public int payType;


    //仟店
    public boolean hasQidian;
    //“是否超过售后时间”
    public boolean isOvertime;


    //把售后单的公共信息填入每个产品
    public List<AftersalesProductResponse> getProductList() {
        // A null productList throws NullPointerException here. The items are changed in place on
        // every call, so later changes to the order fields reach them only on the next call.
        for (AftersalesProductResponse product : productList) {
            product.isOvertime = this.isOvertime;
            product.shopName = this.shopName;
            product.serviceHotline = this.serviceHotline;
            product.payType = this.payType;
            product.shopId = this.shopId;
            product.hasQidian = this.hasQidian;
            product.qrCode = this.qrCode;
            product.serviceTime = this.serviceTime;
        }
        // Returns the same list instance, not a copy.
        return productList;
    }
}
