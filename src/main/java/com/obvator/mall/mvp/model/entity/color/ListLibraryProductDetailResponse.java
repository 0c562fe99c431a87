/*
 * Not Serializable, unlike its elements; list carries full CcProductDetailResponse entries for one
 * library.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.util.List;

/**
 * 查询配色库里的产品
 */
public class ListLibraryProductDetailResponse {

    public Integer libraryId;
    public String libraryName;
    public String logo;
    public List<CcProductDetailResponse> list;
}
