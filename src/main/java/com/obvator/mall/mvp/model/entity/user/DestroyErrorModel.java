/*
 * One error entry, with a message, a related URL and its name, and a boxed error type.
 */
package com.obvator.mall.mvp.model.entity.user;

public class DestroyErrorModel {
    public String errorMsg;

    public String url;

    public String urlName;

    public Integer errorType;
}
