/*
 * Sends the logistics company id and name and the tracking number for one after-sales record.
 */
package com.obvator.mall.mvp.model.entity.order;

public class ApplyAfterLogRequest {
    //售后id
    public Integer aftersalesId;
    //物流公司id
    public Integer backLogisticsCompanyId;
    //物流公司名称
    public String backLogisticsCompany;
    //物流编号
    public String backLogisticsNo;
}
