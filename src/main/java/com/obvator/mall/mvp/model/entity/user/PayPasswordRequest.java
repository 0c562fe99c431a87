/*
 * Wraps a single password string as a request body.
 */
package com.obvator.mall.mvp.model.entity.user;

public class PayPasswordRequest {
    public String password;
}
