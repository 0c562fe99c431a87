/*
 * One subject row in a paged list, with its category and its view and collect counters. The
 * numeric fields default to 0.
 */
package com.obvator.mall.mvp.model.entity.subject;

public class PageSubjectResponse {
    public int id;

    public String subjectName;

    public String mainImg;

    public int categoryId;

    public String categoryName;

    public int viewCount;

    public int collectCount;

    public String releaseTime;
}
