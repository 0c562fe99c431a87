/*
 * Holds only the repository manager passed to BaseModel and defines no requests of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

/**
 * <p>
 * 开票订单详情
 * </p>
 *
 */
public class InvoiceOrderRepository extends BaseModel {
    public InvoiceOrderRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
