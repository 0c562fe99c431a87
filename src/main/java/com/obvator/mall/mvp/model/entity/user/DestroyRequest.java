/*
 * Request carrying only a free-text description string.
 */
package com.obvator.mall.mvp.model.entity.user;

public class DestroyRequest {
    public String desc;
}
