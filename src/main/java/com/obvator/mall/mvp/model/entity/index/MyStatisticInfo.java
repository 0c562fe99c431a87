/*
 * Three statistic lists, each starting as an empty ArrayList, so a new instance holds no null
 * lists.
 */
package com.obvator.mall.mvp.model.entity.index;

import java.util.ArrayList;
import java.util.List;

public class MyStatisticInfo {
    public List<Statistic> recommendList=new ArrayList<>();
    public List<Statistic> dealList=new ArrayList<>();
    public List<Statistic> commissionList=new ArrayList<>();
}
