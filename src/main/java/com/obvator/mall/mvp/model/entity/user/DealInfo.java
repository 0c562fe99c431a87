/*
 * Holds two int counters, for signed deals and for appointments, each 0 when absent.
 */
package com.obvator.mall.mvp.model.entity.user;

public class DealInfo {
    /**
     * 签单数
     */
    public int signCount;

    /**
     * 预约数
     */
    public int subscribeCount;
}
