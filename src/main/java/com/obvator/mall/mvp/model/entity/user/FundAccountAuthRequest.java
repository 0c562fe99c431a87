/*
 * Ten String fields of company, legal-person and contact details; FundAccountAuthResultResponse
 * extends this class, so any field change here alters that response too.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class FundAccountAuthRequest implements Serializable {
    public String address;
    public String businessLicenseImg;
    public String companyName;
    public String contacts;
    public String email;
    public String idcardPhotoBack;
    public String idcardPhotoFront;
    public String legalPerson;
    public String legalPersonCardNumber;
    public String mobile;
}
