/*
 * One article row in a paged list, with its type code, title, intro, release time, source, link
 * and image.
 */
package com.obvator.mall.mvp.model.entity.subject;

public class PageArticelResponse {
    public int id;

    public String intro;

    public String title;

    public String releaseTime;

    public int type;

    public String articleLink;

    public String source;

    public String img;
}
