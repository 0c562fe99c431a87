/*
 * Event payload with the same address fields as AddressResponseEvent, declared as its own class so
 * it is a distinct event type; the regions are id strings paired with names.
 */
package com.obvator.mall.mvp.model.event.cart;

import com.obvator.mall.mvp.model.event.BaseEvent;

public class CityAddressResponseEvent extends BaseEvent {
    /**
     * Boxed Integer, so the id may be left null.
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
