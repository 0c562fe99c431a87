/*
 * Pairs one shop's profile fields with the top level of its product categories in list. Each
 * category in that list may nest further categories.
 */
package com.obvator.mall.mvp.model.entity.shop;

import java.io.Serializable;
import java.util.List;

public class AppShopProductCategoryResponse implements Serializable {

    public int id;
    public String logo;

    public String logoSquare;

    public String shopTitle;

    public int shopType;
    public String shopName;

    public String homeImg;

    public String shopDesc;

    public int collectCount;

    public String areaInfo;

    public String address;

    public String qrCode;

    public int couponNums;

    public String serviceTime;

    public String mobile;

    public String serviceHotline;

    public String serviceQq;

    public boolean hasQidian;

    public boolean isVr;

    public boolean isCollection;

    /**
     * Holds the top-level categories only. Each ShopProductCategoryModel carries its own
     * subCategoryList, so this class does not fix how deep the tree goes.
     */
    public List<ShopProductCategoryModel> list;
}
