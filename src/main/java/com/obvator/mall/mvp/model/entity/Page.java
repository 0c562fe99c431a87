/*
 * Generic page of results: rows holds the items, the int fields describe the paging, and PAGE_SIZE
 * is the shared constant 10.
 */
package com.obvator.mall.mvp.model.entity;

import java.util.List;

public class Page<T> {

    public int sumPage;
    public int pageNumber;
    public List<T> rows;
    public int sumLine;
    public int pageSize;
    public Object ext;

    public static final int PAGE_SIZE = 10;

}
