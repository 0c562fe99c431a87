/*
 * Plain data holder for a text entry with an id and a link.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class Annotation {
    public int id;
    public String content;
    public String url;
}
