/*
 * A sub-category id and name with a selection flag; instances are Serializable.
 */
package com.obvator.mall.mvp.model.entity.product;

import java.io.Serializable;

public class TrailCategoryResponse implements Serializable {
    public Integer categoryId;
    public String categoryName;
    public boolean isSelected;

}
