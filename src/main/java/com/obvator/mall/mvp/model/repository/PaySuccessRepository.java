/*
 * Adds no calls; it only hands the RepositoryManager to BaseModel.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class PaySuccessRepository extends BaseModel {

    public PaySuccessRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
