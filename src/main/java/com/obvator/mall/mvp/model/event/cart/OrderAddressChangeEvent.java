/*
 * Event payload holding the full address, id, default flag, contact, phone, detail and region ids
 * with names, for a change of address on the order page.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

/**
 * Description:订单提交页地址更变事件
 */
public class OrderAddressChangeEvent extends BaseEvent {
    /**
     * Boxed Integer; null is possible if the sender leaves it out.
     */
    public Integer id;

    /**
     * 是否为默认地址
     */
    public boolean isDefault;

    /**
     * 联系人
     */
    public String contacts;

    /**
     * 联系电话
     */
    public String mobile;

    /**
     * 详细地址
     */
    public String address;

    /**
     * 省份
     */
    public String provinceId;

    /**
     * 省份名称
     */
    public String provinceName;

    /**
     * 城市
     */
    public String cityId;

    /**
     * 城市名称
     */
    public String cityName;

    /**
     * 区域
     */
    public String areaId;

    /**
     * 区域名称
     */
    public String areaName;
}
