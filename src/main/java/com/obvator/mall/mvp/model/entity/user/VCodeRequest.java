/*
 * Wraps one vCode string as a request body.
 */
package com.obvator.mall.mvp.model.entity.user;

public class VCodeRequest {
    public String vCode;
}
