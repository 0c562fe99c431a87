/*
 * Request body that names and describes a new library.
 */
package com.obvator.mall.mvp.model.entity.color;

/**
 * 添加配色库
 */
public class AddlibraryRequest {

    public String description;
    public String libraryName;
}
