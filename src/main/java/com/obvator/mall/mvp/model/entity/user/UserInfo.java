/*
 * Basic user record whose numeric fields are primitives reading 0 when unset, plus name, phone,
 * head image URL and token.
 */
package com.obvator.mall.mvp.model.entity.user;

public class UserInfo {
    public double balance;
    public int couponNum;
    public int gender;
    public int grade;
    public int gradeValue;
    public String headImgUrl;
    public int id;
    public int integral;
    public String name;
    public String phone;
    /**
     * token
     */
    public String token;

    /**
     * Prints all eleven fields; the String values are quoted, the numbers are not.
     */
    @Override
    public String toString() {
        return "UserInfo{" + "balance=" + balance + ", couponNum=" + couponNum + ", gender=" + gender + ", grade=" + grade +
                ", gradeValue=" + gradeValue + ", id=" + id + ", integral=" + integral + ", phone='" + phone + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' + ", name='" + name + '\'' + ", token='" + token + '\'' + '}';
    }
}
