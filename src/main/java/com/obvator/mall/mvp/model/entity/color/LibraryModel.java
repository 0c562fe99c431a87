/*
 * Serializable library that holds its products as LibraryProductModel entries; isSys is a
 * primitive flag that defaults to false.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.io.Serializable;
import java.util.List;

/**
 * 配色库
 */
public class LibraryModel implements Serializable {
    public Integer id;
    public String description;
    public String libraryName;
    public List<LibraryProductModel> productList;
    public boolean isSys;
}
