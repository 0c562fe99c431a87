/*
 * Holds a full shop profile: branding, company details, service channels, three separate ImgModel
 * lists and structured contacts as ShopContactsModel. It shares field names such as logo,
 * shopType, hasQidian, isVr and isCollection with AppShopProductCategoryResponse.
 */
package com.obvator.mall.mvp.model.entity.shop;

import java.io.Serializable;
import java.util.List;

public class ShopDetailResponse implements Serializable {
    public Integer id;

    public String logo;

    public String logoSquare;

    public String shopName;

    public String shopTitle;

    public String homeImg;

    public int shopType;

    public String shopDesc;

    public String videoUrl;

    public String vrUrl;

    public int collectCount;

    public String companyName;

    public String companyInfo;

    /**
     * contacts is a single string, kept apart from contactsList, which holds structured
     * ShopContactsModel entries.
     */
    public String contacts;

    public String companyPhone;

    public String address;

    public String mobile;

    public String serviceQq;

    public String serviceEmail;

    public String serviceTime;

    public String qrCode;

    public String serviceHotline;

    /**
     * imgList, certificateImgList and companyImgList share the ImgModel type, so only the field an
     * image sits in tells which group it belongs to.
     */
    public List<ImgModel> imgList;

    public List<ImgModel> certificateImgList;

    public List<ImgModel> companyImgList;

    public List<ShopContactsModel> contactsList;

    public String areaInfo;

    /**
     * These three flags are primitives and read false when not set.
     */
    public boolean hasQidian;

    public boolean isVr;

    public boolean isCollection;
}
