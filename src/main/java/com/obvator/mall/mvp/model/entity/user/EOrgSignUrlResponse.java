/*
 * Response holding only the signing address as a single string.
 */
package com.obvator.mall.mvp.model.entity.user;

public class EOrgSignUrlResponse {
    // 签署地址
    public String signUrl;
}
