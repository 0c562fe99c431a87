/*
 * Event payload for an updated address: the shared id, default flag, contact, phone, detail and
 * region id/name fields, plus an addType int.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

public class UpdateAddressResponseEvent extends BaseEvent {
    public Integer id;

    /**
     * Set to 0 explicitly, equal to the int default.
     */
    public int addType = 0;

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
