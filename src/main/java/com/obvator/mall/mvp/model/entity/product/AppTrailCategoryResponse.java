/*
 * A category holding sub-category and brand lists plus a selection flag; both list element types
 * are also Serializable.
 */
package com.obvator.mall.mvp.model.entity.product;

import java.io.Serializable;
import java.util.List;

public class AppTrailCategoryResponse implements Serializable {
    public Integer categoryId;
    public String categoryName;
    public List<TrailCategoryResponse> subCategoryList;
    public List<BrandInfoResponse> brandList;

    public boolean isSelected;
}
