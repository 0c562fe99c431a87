/*
 * Tracking for one shipment: carrier name and phone, tracking number, and the LogisticsModel steps
 * in detailList.
 */
package com.obvator.mall.mvp.model.entity.order;

import java.io.Serializable;
import java.util.List;

public class LogisticsResponse implements Serializable {
    //物流客服电话
    public String telephone;
    //物流公司名称
    public String logisticsCompanyName;
    //物流单号
    public String logisticsNo;
    public List<LogisticsModel> detailList;
}
