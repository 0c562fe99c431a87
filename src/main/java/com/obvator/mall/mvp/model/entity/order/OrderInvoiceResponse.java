package com.obvator.mall.mvp.model.entity.order;

import java.util.List;

/**
 * totalAmount is text here. buyerType defaults to 1, which the comment below lists as enterprise.
 */
public class OrderInvoiceResponse {
    //购买方类型  1-企业 2-个人 3-事业单位
    public Integer buyerType = 1;
    //类型 1-纸质发票 2电子发票
    public Integer invoiceType;
    //发票抬头
    public String title;
    //用户手机号
    public String userMobile;
    //纳税人识别号
    public String creditCode;
    //接收发票邮箱
    public String email;
    //注册地址;
    public String registeredAddress;
    //开户银行联系方式
    public String bankAccount;
    //开户银行
    public String bankName;
    //联系人
    public String contacts;
    //联系方式
    public String mobile;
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
    //订单总金额（元）
    public String totalAmount;
    //发票说明
    public String note;
    //产品列表
    public List<OrderProductResponse> productList;
}
