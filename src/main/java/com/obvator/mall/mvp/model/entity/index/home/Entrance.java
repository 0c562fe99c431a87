/*
 * Plain data holder for one home navigation entry: icon, label, display type and link.
 */
package com.obvator.mall.mvp.model.entity.index.home;

/**
 * 首页导航入口实体
 */
public class Entrance {

    public String navIcon;
    public String navName;
    public int showType;
    public String navLink;
}
