/*
 * Describes one shop in a favorites list together with some of its products as BriefProductModel
 * entries.
 */
package com.obvator.mall.mvp.model.entity.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏商铺
 */
public class CollectShopModel implements Serializable {
    public Integer id;

    public String logo;

    public String logoSquare;

    public int shopType;

    public String shopTitle;

    public String shopName;

    public String shopDesc;

    /**
     * Stays null until assigned, so check it before iterating.
     */
    public List<BriefProductModel> productList;
}
