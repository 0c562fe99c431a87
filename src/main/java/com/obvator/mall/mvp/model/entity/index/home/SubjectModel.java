/*
 * Plain data holder for a subject page summary with its view and collect counts.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class SubjectModel {
    public Integer id;
    public String subjectName;
    public String mainImg;

    public String categoryName;
    public String createDate;
    public Integer collectCount;
    public Integer viewCount;
}
