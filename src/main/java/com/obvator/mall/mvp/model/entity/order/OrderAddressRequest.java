/*
 * Sends a delivery address for the order given by orderNo, with province, city and area ids and
 * names.
 */
package com.obvator.mall.mvp.model.entity.order;

public class OrderAddressRequest {
    public String orderNo;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String areaId;
    public String areaName;
    public String contacts;
    public String mobile;
    public String address;
}
