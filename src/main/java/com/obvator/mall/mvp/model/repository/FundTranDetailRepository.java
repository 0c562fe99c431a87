/*
 * Holds only the repository manager handed to BaseModel and defines no requests of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

/**
 * <p>
 * 交易明细
 * </p>
 *
 */
public class FundTranDetailRepository extends BaseModel {
    public FundTranDetailRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
