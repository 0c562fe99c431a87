/*
 * Serializable product detail payload that bundles images, certificates, dynamic title-value
 * fields, selectable product codes, and substrate and psd range options; its boxed fields can be
 * null when absent.
 */
package com.obvator.mall.mvp.model.entity.color;

import com.obvator.mall.mvp.model.entity.index.ComboDataModel;

import java.io.Serializable;
import java.util.List;

public class CcProductDetailResponse implements Serializable {

    public List<CertificateModel> certificateList;

    public List<String> imgList;
    public List<ProductDynamicFieldModel> dynamicFiledList;
    public String sphereImg;
    public String detail;
    public String colorName;
    public String shortName;
    public String logo;
    public String substrateName;
    public String cubistUrl;
    public String videoUrl;
    public Boolean isFc;
    public Boolean isSw;
    public Boolean isWr;
    public String seriesName;
    /**
     * These range bounds are kept separate from the psdRange text and from the psdRangeList
     * options.
     */
    public Integer psdMax;
    public Integer psdMin;
    public String psdRange;
    public List<ComboDataModel> psdRangeList;
    public String productName;
    public String productCode;
    public Integer id;
    public List<ProductCodeModel> productCodeList;
    public List<ComboDataModel> substrateList;
    public String brandName;

    /**
     * Unlike the boxed flags above, this primitive flag defaults to false.
     */
    public boolean isCardCollection;
}
