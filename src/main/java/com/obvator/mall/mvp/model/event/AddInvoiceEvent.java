package com.obvator.mall.mvp.model.event;

/**
 * 添加发票信息
 */

public class AddInvoiceEvent extends BaseEvent {
    /**
     * Defaults to 1 when the sender leaves it unset; every other field starts null.
     */
    public int invoiceType = 1; //发票类型
    public String note; //发票抬头
    public String email; //邮箱
    public String areaId; //区id
    public String areaName; //区name
    public String cityId; //市id
    public String cityName; //市name
    public String provinceId; //省id
    public String provinceName; //省name
    public String address; //地址
    public String mobile; //手机号
    public String contacts; //联系人
}
