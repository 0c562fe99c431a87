/*
 * Request naming a single record by its boxed id.
 */
package com.obvator.mall.mvp.model.entity.product;

/**
 * 删除单条记录
 */
public class ViewRecordDelRequest {

    public Integer id;
}
