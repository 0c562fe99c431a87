/*
 * Request to bind a bank card. It gives two boxed bank ids, the bank and branch names, the account
 * number and the account name.
 */
package com.obvator.mall.mvp.model.entity.user;

public class BindBankCardRequest {
    public Integer bankNameId;

    public Integer bankId;

    public String bankName;

    public String openingBankName;

    public String accountNumber;

    public String accountName;
}
