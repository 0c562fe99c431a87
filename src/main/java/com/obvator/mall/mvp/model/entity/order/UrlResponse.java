package com.obvator.mall.mvp.model.entity.order;

/**
 * 合同跳转地址
 */
public class UrlResponse {
    // url路径
    public String url;
}
