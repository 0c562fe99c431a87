/*
 * Only hands its RepositoryManager to BaseModel; it defines no requests or state of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class SubSearchRepository extends BaseModel {
    public SubSearchRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
