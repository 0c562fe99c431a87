/*
 * Request that wraps a list of product ids; the constructor stores the given list reference as it
 * is.
 */
package com.obvator.mall.mvp.model.entity;

import java.util.List;

/**
 * 批量查询产品信息
 */
public class ProductInfoListRequest {

    public List<Integer> idList;

    public ProductInfoListRequest(List<Integer> idList) {
        this.idList = idList;
    }
}
