/*
 * Two strings, idNum and realName, with no checks in this class.
 */
package com.obvator.mall.mvp.model.entity.user;

public class UserPersonalInfo {
    public String idNum;
    public String realName;
}
