/*
 * Color category with a name, a hex value string and a selection flag.
 */
package com.obvator.mall.mvp.model.entity.product;

public class ColorCategoryModel {
    public Integer id;
    public String categoryName;
    public String hexValue;
    public boolean isSelected;
}
