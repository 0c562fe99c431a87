/*
 * Serializable profile of the current user with counters, flags and contact data, plus the same
 * esginAuthInfo-backed getters as LoginUserInfo. Each getter returns a default ("", 0 or false)
 * while esginAuthInfo is null instead of throwing.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class UserDetailInfo implements Serializable {
    public String birthday;
    public String cityId;
    public String cityName;
    /**
     * couponNums is a primitive int reading 0 when unset, while the order counters below are boxed
     * Integers that may be null.
     */
    public int couponNums;
    public String email;
    public Integer gender;
    public String headImgUrl;
    public Integer id;
    /**
     * 邮箱是否验证成功
     */
    public boolean isEmailValidate;
    public String levelName;
    public String mobile;
    public Integer orderUnPaidCount;
    public Integer orderUnconfirmedCount;
    public Integer orderUnreceivedCount;
    public String provinceId;
    public String provinceName;
    public Integer shoppingCartCount;
    public String slogansign;
    public Integer unReadCount;
    public String userName;
    public boolean hasFundAccount;
    public boolean hasPayPassword;
    /**
     * AuthResultResponse must itself be Serializable for this object to serialize while
     * esginAuthInfo is non-null.
     */
    public AuthResultResponse esginAuthInfo;

    /**
     * 是否完成企业认证（或个人认证）
     */
    public boolean isCompanyAuth;
    /**
     * Sits beside headImgUrl; the two differ only in letter case and are separate fields.
     */
    public String headimgurl;

    /**
     * Passes esginAuthInfo.name through as is, so a null name inside a present esginAuthInfo still
     * returns null.
     */
    public String getName() {
        return esginAuthInfo == null ? "" : esginAuthInfo.name;
    }

    private String idNo;
    public String getIdNo() {
        return esginAuthInfo == null ? "" : esginAuthInfo.idNo;
    }

    private String legalMobile;
    public String getLegalMobile() {
        return esginAuthInfo == null ? "" : esginAuthInfo.legalMobile;
    }

    private String legalRepIdNo;
    public String getLegalRepIdNo() {
        return esginAuthInfo == null ? "" : esginAuthInfo.legalRepIdNo;
    }

    private String legalRepName;
    public String getLegalRepName() {
        return esginAuthInfo == null ? "" : esginAuthInfo.legalRepName;
    }

    private String orgCode;
    public String getOrgCode() {
        return esginAuthInfo == null ? "" : esginAuthInfo.orgCode;
    }

    private String orgName;
    public String getOrgName() {
        return esginAuthInfo == null ? "" : esginAuthInfo.orgName;
    }

    private Integer orgAuthTypeStatus = 0;
    public Integer getOrgAuthTypeStatus() {
        return esginAuthInfo == null ? 0 : esginAuthInfo.orgAuthTypeStatus;
    }

    private boolean idAuthStatus;
    public boolean isIdAuthStatus() {
        return esginAuthInfo == null ? false : esginAuthInfo.idAuthStatus;
    }

    private boolean orgAuthStatus;
    public boolean isOrgAuthStatus() {
        return esginAuthInfo == null ? false : esginAuthInfo.orgAuthStatus;
    }

    private String process;
    /**
     * With esginAuthInfo present but its process null, returns "" rather than throwing
     * NullPointerException.
     */
    public String getProcess() {
        return esginAuthInfo == null || esginAuthInfo.process == null ? "" : esginAuthInfo.process.process;
    }
}
