/*
 * One transaction record; amount, balance and the type codes are boxed, so each may be null and
 * must be checked before unboxing.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class FundAccountTranRecordModel implements Serializable {
    /**
     * 交易金额
     */
    public Double amount;
    public Double balance;
    /**
     * 出入金类型
     */
    public Integer financeType;
    public Integer payType;
    /**
     * tranDate is kept as a String and is not parsed in this class.
     */
    public String tranDate;
    public String tranName;
    public String tranNo;
    /**
     * 交易类型
     */
    public Integer tranType;
}
