/*
 * Holds a contract flow link, as a full url and a short url.
 */
package com.obvator.mall.mvp.model.entity.order;

/**
 * 合同路径
 */
public class FlowExecuteUrlModel {
    // url路径
    public String url;
    public String shortUrl;
}
