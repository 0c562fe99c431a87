/*
 * Three int counters that read 0 until set.
 */
package com.obvator.mall.mvp.model.entity.user;

public class RecommendationInfo {
    public int overdueCount;
    public int unVisitCount;
    public int visitedCount;
}
