package com.obvator.mall.mvp.model.entity.order;

/**
 * 修改发票收件人
 */
public class InvoiceChangeAddressResponse {
    //收件人
    public String contacts;
    //手机号码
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
}
