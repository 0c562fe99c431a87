/*
 * One tracking step: the time it was recorded and its description.
 */
package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;

public class LogisticsModel implements Serializable {
    //创建时间
    public String time;
    //状态描述
    public String detail;
}
