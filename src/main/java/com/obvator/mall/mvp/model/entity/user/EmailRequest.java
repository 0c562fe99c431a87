/*
 * Wraps one email string as a request body; nothing here validates it.
 */
package com.obvator.mall.mvp.model.entity.user;

public class EmailRequest {
    public String email;
}
