/*
 * Sales summary for one estate: sold and on-sale counts plus the name.
 */
package com.obvator.mall.mvp.model.entity.index;

public class MarketInfo {

    public int saledCount; //	已售;已售房源
    public int salingCount; //	在售;在售房源
    public String estateName; //	楼盘名


}
