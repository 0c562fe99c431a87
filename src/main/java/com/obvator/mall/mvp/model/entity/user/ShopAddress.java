/*
 * Serializable shop address with province, city and area each stored as an id and a name string,
 * plus contacts, postcode and two default flags. isReceiveDefault and isSendDefault are boxed
 * Booleans, so null is possible besides true and false.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class ShopAddress implements Serializable {
    public String address;
    public String addressName;
    public String areaId;
    public String areaName;
    /**
     * 城市id
     */
    public String cityId;
    public String cityName;
    public String contacts;
    public Integer id;
    public Boolean isReceiveDefault;
    /**
     * 是否默认发货地址
     */
    public Boolean isSendDefault;
    public String mobile;
    public String postcode;
    /**
     * 省id
     */
    public String provinceId;
    public String provinceName;
    public Integer shopId;
}
