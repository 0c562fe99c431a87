/*
 * Adds an AuthResult, a status and sub-account fields to every inherited FundAccountAuthRequest
 * field.
 */
package com.obvator.mall.mvp.model.entity.user;

import java.io.Serializable;

public class FundAccountAuthResultResponse extends FundAccountAuthRequest implements Serializable {
    public AuthResult authResult;
    public Integer status;
    public String subAccNm;
    public String subAccNo;

    /**
     * Serializable so that serializing the outer object with a non-null authResult does not fail.
     */
    public static class AuthResult implements Serializable {
        public String auditTime;
        public String createTime;
        public String detail;
        public Integer status;
    }

}
