/*
 * Brand or shop entry for the VR page. Its product list uses the shop package's BriefProductModel,
 * not the class of the same name in this package.
 */
package com.obvator.mall.mvp.model.entity.index;

import com.obvator.mall.mvp.model.entity.shop.BriefProductModel;
import java.util.List;

public class VrCompanyModel {
    /**
     * 品牌id
     */
    public int id;
    /**
     * 品牌名称
     */
    public String brandName;
    /**
     * 品牌图片url
     */
    public String vrImg;
    /**
     * 品牌详情
     */
    public String brandStory;
    /**
     * 图文介绍
     */
    public String companyInfo;



    /*VR展示地址*/
    public String vrUrl;


    /* 公司名称 */
    public String companyName;

    /*品牌产品列表 */
    public List<BriefProductModel> productList;


}
