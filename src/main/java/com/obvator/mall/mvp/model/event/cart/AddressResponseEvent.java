/*
 * Event payload carrying one address as flat public fields: an id, a default flag, contact name,
 * phone, detail address, and province, city and area, each as an id string plus a display name.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

public class AddressResponseEvent extends BaseEvent {
    /**
     * Boxed Integer, so the id can be null when the sender leaves it unset.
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
