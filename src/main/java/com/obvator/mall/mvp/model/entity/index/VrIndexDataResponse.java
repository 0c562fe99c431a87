/*
 * VR index payload: a background image and two VrCompanyModel lists, one for brands and one for
 * shops.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.io.Serializable;
import java.util.List;

public class VrIndexDataResponse implements Serializable {


    public String bgImg;//背景图
    public List<VrCompanyModel> brandList;//vr品牌列表
    public List<VrCompanyModel> companyList;//vr入驻商铺列表
}
