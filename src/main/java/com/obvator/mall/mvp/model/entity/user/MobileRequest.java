/*
 * Wraps one mobile number string as a request body.
 */
package com.obvator.mall.mvp.model.entity.user;

public class MobileRequest {
    public String mobile;
}
