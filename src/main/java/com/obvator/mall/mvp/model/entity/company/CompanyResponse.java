/*
 * Adds an int auth status and a nested review result to the inherited verification form fields.
 */
package com.obvator.mall.mvp.model.entity.company;

import java.io.Serializable;

public class CompanyResponse extends CompanyAuthRequest implements Serializable {

    public int companyAuthStatus;

    public AuthResult authResult;


    /**
     * Review record holding creation and audit time strings, a nullable status and a detail text.
     */
    public static class AuthResult implements Serializable{
        public String createTime;
        public String auditTime;
        public Integer status;
        public String detail;
    }

}
