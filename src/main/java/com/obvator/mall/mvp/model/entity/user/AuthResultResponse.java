/*
 * Aggregates identity and organization verification state: personal fields, organization fields,
 * and nested objects for bank transfer, process step and company. getRemainTimes works out the
 * remaining attempts from authOrgAmountNum.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class AuthResultResponse implements Serializable{
    //C端用户身份认证审核状态
    public boolean idAuthStatus;
    //C端用户姓名
    public String name;
    //c端用户身份证号
    public String idNo;
    //营业执照编号
    public String cardNo;
    //B端用户信息审核状态
    public boolean orgAuthStatus;
    //认证状态字典类型(auth_status)
    //0：未审批，1：审核中，2：审核通过，3：审核失败
    public Integer orgAuthTypeStatus = 0;
    // 电商信息
    public EOrgTransferRandomAmountRequest eBank;

    public Integer remainTimes;

    public String orgName;

    public String orgCode;

    public String legalRepName;

    public String legalRepIdNo;

    public String authorizationImg;

    public String legalMobile;

    public EOrgProcessResponse process;

    public String subbranch;

    /**
     * Feeds getRemainTimes. Being an int, it counts as 0 when absent, which gives 3 remaining
     * attempts.
     */
    public int authOrgAmountNum;

    public int authOrgAmountVerify;

    public CompanyInfo company;

    /**
     * Returns 3 minus authOrgAmountNum; with one attempt used it returns 2. The result is boxed on
     * return and never reads or updates the remainTimes field.
     */
    public Integer getRemainTimes() {
        return 3 - authOrgAmountNum;
    }

}
