/*
 * Holds a full article within a subject: body content, view and like counters, like state and
 * linked products. nextId and lastId hold the ids of other articles, and because they are ints
 * they read 0 when not set.
 */
package com.obvator.mall.mvp.model.entity.subject;

import java.util.List;

public class SubjectArticelResponse {
    public int id;

    public String title;

    public String releaseTime;

    public String source;

    public int viewCount;

    public int likesCount;

    public int subjectId;

    public String content;

    public int nextId;

    public int lastId;

    public String img;

    public String intro;

    /**
     * 我点赞了
     */
    public boolean isLike;

    public List<SubjectProductResponse> products;

}
