/*
 * Holds a seller's identity fields and session token as public fields, and toString prints all six
 * fields on one line.
 */
package com.obvator.mall.mvp.model.entity.seller;

public class SellerInfo {
    public int id;
    public String jobNum;
    public String mobile;
    public String realName;
    public String roleId;
    public String token;

    @Override
    public String toString() {
        return "SellerInfo{" +
                "id=" + id +
                ", jobNum='" + jobNum + '\'' +
                ", mobile='" + mobile + '\'' +
                ", realName='" + realName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
