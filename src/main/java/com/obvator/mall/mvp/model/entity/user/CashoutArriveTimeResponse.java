/*
 * Holds the arrival time twice, once as a raw string and once as a formatted string.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 提现到账时间
 */
public class CashoutArriveTimeResponse {
    public String arriveTime;

    public String arriveTimeFormat;
}
