/*
 * Adds no calls of its own and only passes the RepositoryManager up to the BaseModel constructor.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class AllTrialOrderRepository extends BaseModel {
    public AllTrialOrderRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
