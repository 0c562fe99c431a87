package com.obvator.mall.mvp.model.entity.order;

import java.util.List;

/**
 * totalAmount is a String here but a double in InvoiceResponse. ztStatus uses the 46x codes listed
 * below.
 */
public class InvoiceDetailResponse {
    //订单id
    public Integer orderId;
    //类型 1-纸质发票 2电子发票
    public Integer invoiceType;
    //发票抬头
    public String title;

    //纳税人识别号
    public String creditCode;
    //注册地址
    public String registeredAddress;
    //联系方式
    public String mobile;
    //开户银行电话
    public String bankAccount;
    //开户银行
    public String bankName;
    //联系人
    public String contacts;
    //省id
    public String provinceId;
    //省名称
    public String provinceName;
    //市id
    public String cityId;
    //市名称
    public String cityName;
    //区id
    public String areaId;
    //区名称
    public String areaName;
    //收件地址
    public String address;
    //接收发票邮箱
    public String email;
    //客服热线
    public String serviceHotline;
    //用户手机号
    public String userMobile;
    //订单号
    public String orderNo;
    //商家名称
    public String shopName;
    /**
     * 申请状态
     * 0-待申请（未申请->不显示），469-商家处理中，468-待确认（商家已开票，原提供的信息不为空），470-成功（用户已确认，接收发票地址不为空->待发货），2-待收货，0-完成
     */
    public Integer ztStatus;

    //发票说明
    public String note;

    //订单总金额（元）
    public String totalAmount;

    public Integer shopId;
    /**
     * productList and allProductList are separate lists, and neither is derived from the other
     * here.
     */
    public List<OrderProductResponse> productList;
    public List<OrderProductResponse> allProductList;
    public boolean hasQidian;
}
