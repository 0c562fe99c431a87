/*
 * Request to withdraw funds: a boxed amount and card id, plus the pay password and SMS code as
 * strings.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class CashOutRequest implements Serializable{
    public Double amount;

    public Integer bankCardId;

    public String payPassword;

    public String smsCode;
}
