/*
 * One delivery address. Province, city and area are each kept as an id string plus a name,
 * followed by the street address, the contact, the mobile number and a default flag.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class AddressResponse implements Serializable{

    public Integer id;
    public String provinceId;

    public String provinceName;

    public String cityId;

    public String cityName;

    public String areaId;

    public String areaName;

    public String address;

    public String contacts;

    public String mobile;

    /**
     * 是否默认地址
     */
    public boolean isDefault;

    /**
     * position is a plain int, separate from id, and defaults to 0.
     */
    public int position;
}
