/*
 * Describes one category node; subCategoryList nests children of the same type, so categories form
 * a tree.
 */
package com.obvator.mall.mvp.model.entity.index.cate;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Category {
    public int id;
    public Integer parentId;
    public String categoryName;
    public String icon;
    /**
     * With Gson, this flag is left out of serialization only when
     * excludeFieldsWithoutExposeAnnotation is enabled.
     */
    @Expose(serialize = false)
    public boolean check = false;
    public List<Category> subCategoryList;
}
