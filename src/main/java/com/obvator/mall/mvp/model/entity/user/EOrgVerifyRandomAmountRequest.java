/*
 * Carries one amount as a boxed Double, so it may be null when unset.
 */
package com.obvator.mall.mvp.model.entity.user;

public class EOrgVerifyRandomAmountRequest {
    public Double amount;
}
