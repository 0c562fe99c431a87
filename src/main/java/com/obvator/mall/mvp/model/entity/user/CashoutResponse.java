/*
 * Result of a withdrawal: its boxed id plus the apply and arrival times as strings.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class CashoutResponse implements Serializable {
    public Integer id;

    public String applyTime;

    public String arrivalTime;

}
