/*
 * Serializable account summary of names, numbers, double balance figures and a bankList of
 * BandCardModel; unset primitive fields such as frozenCount read as 0.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;
import java.util.List;

public class FundAccountDetailResponse implements Serializable {
    public String accountName;
    public String accountNumber;
    public double availableFunds;
    public double balance;
    public List<BandCardModel> bankList;
    public String companyName;
    public int frozenCount;
    public double frozenFunds;
    public String mobile;
}
