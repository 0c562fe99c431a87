/*
 * Holds four String values: authUrl, expire, flowId and originalUrl, with no logic.
 */
package com.obvator.mall.mvp.model.entity.user;

public class EPersonalAuthResponse {
    public String authUrl;
    public String expire;
    public String flowId;
    public String originalUrl;
}
