/*
 * One row of a company transaction list. Finance type, status and transaction type each come as a
 * code paired with a display name, and the amount is held three ways.
 */
package com.obvator.mall.mvp.model.entity.user;

public class CompanyTranRecordModel {
    public Integer id;

    public Integer financeType;

    public String financeTypeName;

    public Integer status;

    public String statusName;

    public String tranName;

    public String tranNo;

    public Integer tranType;

    public String tranTypeName;

    public Integer tradeCompanyId;

    public String tradeCompanyName;

    public String tranDate;

    public String clientId;

    /**
     * 金额元
     */
    public Double amount;

    /**
     * amountFen and amountStr sit beside amount, which is in yuan, and none of the three is
     * computed from another here.
     */
    public Long amountFen;

    public String amountStr;

    public String tranClientNo;
}
