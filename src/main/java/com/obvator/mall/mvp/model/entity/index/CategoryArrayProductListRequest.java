/*
 * Request carrying category ids as one String plus an optional Integer count.
 */
package com.obvator.mall.mvp.model.entity.index;

public class CategoryArrayProductListRequest {
    public String categoryIds;
    public Integer num;
}
