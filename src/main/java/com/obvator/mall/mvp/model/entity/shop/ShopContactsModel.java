/*
 * Holds one contact person of a shop. Every field is boxed or a String, so each stays null when
 * not set.
 */
package com.obvator.mall.mvp.model.entity.shop;

import java.io.Serializable;

/**
 * 联系人
 */
public class ShopContactsModel implements Serializable {
    public Integer id;

    public String mobile;

    public String position;

    public String realName;

    public String email;

    public String headimgurl;

    public String address;

    public String qq;

    public String qrCode;
}
