package com.obvator.mall.mvp.model.entity.order;

public class UpdateInvoiceRequest {
    /**
     * Identifies the invoice by orderNo. Title and invoiceType cannot be changed through this
     * request.
     */
    public String orderNo;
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
    //接收发票邮箱
    public String email;
    //发票说明
    public String note;
}
