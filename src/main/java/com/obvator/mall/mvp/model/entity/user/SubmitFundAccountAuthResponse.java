/*
 * Returns subAccNm and subAccNo, the same pair FundAccountAuthResultResponse adds.
 */
package com.obvator.mall.mvp.model.entity.user;

public class SubmitFundAccountAuthResponse {
    public String subAccNm;
    public String subAccNo;
}
