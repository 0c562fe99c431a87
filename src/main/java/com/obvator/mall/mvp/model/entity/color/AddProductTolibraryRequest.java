/*
 * Request body that pairs a library id with a product id.
 */
package com.obvator.mall.mvp.model.entity.color;

/**
 * 添加产品到配色库
 */
public class AddProductTolibraryRequest {

    public Integer libraryId;
    public Integer productId;

}
