/*
 * Adds nothing beyond passing its RepositoryManager to BaseModel; it defines no requests or
 * fields.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class SubmitSuccessRepository extends BaseModel {
    public SubmitSuccessRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
