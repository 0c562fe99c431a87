/*
 * Request to remove a bank card by its boxed id, with a free-text reason.
 */
package com.obvator.mall.mvp.model.entity.user;

public class DeleteBankCardRequest {
    public Integer id;

    public String reason;
}
