/*
 * Holds a company verification form as public fields, mostly strings with a few Integer ids. It
 * implements Serializable so it can be passed whole, and CompanyResponse extends it so the same
 * fields come back with a review result.
 */
package com.obvator.mall.mvp.model.entity.company;

import java.io.Serializable;

public class CompanyAuthRequest implements Serializable {

    public String registeredAddress;
    public String companyName;
    public String creditCode;
    public String bank;
    public String bankAccount;
    public String legalPerson;
    public String legalIdNumber;
    public String businessTermBegin;
    public String businessTermEnd;
    public String businessLicenseImg;
    public String name;
    public String mobile;
    public String position;
    public String idFrontImg;
    public String idReverseImg;
    public String idHoldImg;
    /**
     * bankNameId and bankId are boxed Integers, so they stay null when unset rather than
     * defaulting to 0.
     */
    public Integer bankNameId;
    public String bankName;
    public Integer bankId;

    public String faxNumber;

    public String legalIdFrontImg;
    public String legalIdReverseImg;

}
