/*
 * Describes one home section with an ad image, a mixed flag and a product list.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Floor {
    public int id;
    public String name; //模块名称

    public String advImage;
    public String advLinkUrl;
    public boolean isMixed;    // 是否是混搭

    /**
     * Gson reads this list from the JSON key "datas".
     */
    @SerializedName("datas")
    public List<Product> products;
}
