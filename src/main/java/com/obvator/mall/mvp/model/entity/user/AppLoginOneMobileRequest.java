/*
 * Request carrying a token and a type. The type starts at 2 unless the caller changes it.
 */
package com.obvator.mall.mvp.model.entity.user;

/**
 * 能否快速登录
 */
public class AppLoginOneMobileRequest {
    public String token;
    public Integer type=2;
}
