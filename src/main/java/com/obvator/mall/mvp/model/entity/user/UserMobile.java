/*
 * Wraps one mobile string, the same shape as MobileRequest.
 */
package com.obvator.mall.mvp.model.entity.user;

public class UserMobile {
    public String mobile;
}
