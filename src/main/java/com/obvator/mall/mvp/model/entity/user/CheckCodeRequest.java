/*
 * Request carrying only the code string to be checked.
 */
package com.obvator.mall.mvp.model.entity.user;

public class CheckCodeRequest {
    public String code;
}
