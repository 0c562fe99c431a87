/*
 * Holds one product or promotion item. dataType marks it as a mixed product, ad or news entry. It
 * also formats its sale and market prices for display with a yuan sign.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import com.obvator.mall.util.NumberFormatUtil;

import java.util.Locale;

/**
 * 实体相关
 */
public class Product {
    /**
     * Values for dataType; HomeItem_blk.mixedProduct maps them onto its own row codes 91, 92 and
     * 93.
     */
    public static final int MIXED_PRODUCT = 1;
    public static final int MIXED_AD = 2;
    public static final int MIXED_NEWS = 3;
    public int dataType;

    public int isSelf;          // 是否是自营店铺商品
    public int id;              //id
    public int sellerId;         // 商户

    public String name1;        // 名称
    public String masterImg;     // 商品图片
    public float marketPrice;   // 市场价格
    public String couponName;    // 优惠券名称
    public int coupon;          // 优惠券：money，满减
    public int full;            // 优惠券：full，满减
    public String linkUrl;      // 跳转链接
    public String actUrl;       // 跳转链接
    public float price;         // 售价
    public int special;         // 是否是特价商品  1：是特价商品
    public String actSubTitle;
    public String actTitle;
    public int actType;         // 是否是活动商品 1：是活动商品  2：限时购商品
    public int single;          // 单品价格


    /**
     * Formats the number with NumberFormatUtil.formatFloat and puts the full-width yuan sign in
     * front; getOriPrice does the same for marketPrice.
     */
    public String getPrice() {
        return String.format(Locale.getDefault(), "￥%s", NumberFormatUtil.formatFloat(price));
    }

    public String getOriPrice() {
        return String.format(Locale.getDefault(), "￥%s", NumberFormatUtil.formatFloat(marketPrice));
    }

}
