/*
 * Holds the logged-in user's flags, counters and token, and exposes auth details through getters
 * that read esginAuthInfo rather than any field of their own. Each getter returns a default ("", 0
 * or false) while esginAuthInfo is null, so callers need not null-check it first.
 */
package com.obvator.mall.mvp.model.entity.user;

public class LoginUserInfo {
    public String companyName;
    public boolean hasFundAccount;
    public boolean hasPayPassword;
    public String headimgurl;
    /**
     * 是否完成企业认证（或个人认证）
     */
    public boolean isCompanyAuth;
    public boolean isNew;
    public int shoppingCartCount;
    public int unReadCount;
    public int userId;
    public String userName;
    public String mobile;
    /**
     * token
     */
    public String token;

    public AuthResultResponse esginAuthInfo;

    /**
     * Lists ten fields, leaving out hasFundAccount, hasPayPassword and esginAuthInfo; mobile is
     * the only String printed without quotes.
     */
    @Override
    public String toString() {
        return "LoginUserInfo{" + "companyName='" + companyName + '\'' + ", userName='" + userName + '\'' + ", headimgurl='" + headimgurl +
                '\'' + ", isCompanyAuth=" + isCompanyAuth + ", isNew=" + isNew + ", shoppingCartCount=" + shoppingCartCount +
                ", unReadCount=" + unReadCount + ", userId=" + userId + ", mobile=" + mobile + ", token='" + token + '\'' + '}';
    }

    /**
     * Returns esginAuthInfo.name as is, so a present esginAuthInfo with a null name still yields
     * null, not the "" default.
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
     * Guards two levels: with esginAuthInfo set but its process null it returns "" instead of
     * throwing NullPointerException; only when both exist is process.process returned.
     */
    public String getProcess() {
        return esginAuthInfo == null || esginAuthInfo.process == null ? "" : esginAuthInfo.process.process;
    }
}
