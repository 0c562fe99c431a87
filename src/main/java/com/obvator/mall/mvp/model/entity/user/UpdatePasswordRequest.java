/*
 * Pairs oldPassword with the new password; no checks happen in this class.
 */
package com.obvator.mall.mvp.model.entity.user;

public class UpdatePasswordRequest {
    public String oldPassword;
    public String password;
}
