/*
 * Holds a full subject page: detail text, counters and collection state, plus its articles as
 * PageArticelResponse rows and its products as SubjectProductResponse.
 */
package com.obvator.mall.mvp.model.entity.subject;

import java.util.List;

public class SubjectDetailResponse {
    public int id;

    public String subjectName;

    public String mainImg;

    public String detail;

    public String releaseTime;

    public int categoryId;

    public String categoryName;

    public int viewCount;

    public int collectCount;

    /**
     * 已收藏
     */
    public boolean isCollection;

    /**
     * nextId and lastId are primitive ints, so a missing value reads as 0, not null.
     */
    public int nextId;

    public int lastId;

    public List<PageArticelResponse> articelList;

    public List<SubjectProductResponse> products;
}
