/*
 * Plain data holder for one carousel slide: its image and target link.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class Banner {
    public Integer id;
    public String img;
    public String url;
}
