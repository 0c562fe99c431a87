/*
 * Update request that carries a library id, name and description, plus a list of integer ids.
 */
package com.obvator.mall.mvp.model.entity.color;

import java.util.List;

/**
 * 修改库
 */
public class UpdatelibraryRequest {

    public String description;
    public Integer id;

    public List<Integer> idList;
    public String libraryName;
}
