package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;

/**
 * Must stay Serializable: SubmitOrderRequest is Serializable and holds one of these, so Java
 * serialization of an order would fail without it.
 */
public class AddInvoiceRequest implements Serializable {
    //订单号
    public String orderNo;
    //发票抬头
    public String title;
    //接收发票邮箱
    public String email;
    //收件人
    public String contacts;
    //  类型 1-纸质发票 2电子发票
    public Integer invoiceType = 1;
    //联系方式
    public String mobile;
    //省id，直辖市则为0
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
    //地址
    public String address;
    //发票说明
    public String note;
    public Integer id;
}
