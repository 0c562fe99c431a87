/*
 * Plain data holder for one advertisement's name, image and target link.
 */
package com.obvator.mall.mvp.model.entity.index.home;

public class Advertisement {
    public int id;
    public String name;     // 广告名称
    public String advImage; // 广告图片
    public String advLinkUrl;   // 广告连接url
}
