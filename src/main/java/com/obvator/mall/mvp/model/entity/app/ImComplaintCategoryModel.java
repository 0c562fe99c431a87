/*
 * Serializable complaint category that nests children of its own type in subCategoryList, so
 * categories can form a tree.
 */
package com.obvator.mall.mvp.model.entity.app;

import java.io.Serializable;
import java.util.List;

/**
 * im投诉建议分类
 */
public class ImComplaintCategoryModel implements Serializable {

    public int id;
    public boolean hasSub;
    public int level;
    public String categoryName;
    public String description;
    public int parentId;
    public List<ImComplaintCategoryModel> subCategoryList;

}
