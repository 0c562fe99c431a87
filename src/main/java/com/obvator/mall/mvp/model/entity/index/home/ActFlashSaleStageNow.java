/*
 * Describes one flash-sale stage: its time window, the sale it belongs to, and the products
 * offered.
 */
package com.obvator.mall.mvp.model.entity.index.home;

import java.util.List;

public class ActFlashSaleStageNow {
    public int id;
    public int actFlashSaleId;
    public int startTime;
    public int endTime;
    public String remark;
    public List<Product> productList;
}
