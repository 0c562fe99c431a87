/*
 * Wraps a single primitive flag, which stays false unless the response sets it.
 */
package com.obvator.mall.mvp.model.entity.user;

public class BooleanResponse {
    public boolean flag;
}
