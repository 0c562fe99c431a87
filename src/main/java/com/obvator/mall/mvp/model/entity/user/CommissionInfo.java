/*
 * Three commission totals stored as floats. A float holds only about seven significant digits, so
 * large values lose precision.
 */
package com.obvator.mall.mvp.model.entity.user;

public class CommissionInfo {

    /**
     * 累计佣金
     */
    public float totalCommission;

    /**
     * 已发放
     */
    public float grantedCommission;

    /**
     * 未发放
     */
    public float unclaimedCommission;
}
