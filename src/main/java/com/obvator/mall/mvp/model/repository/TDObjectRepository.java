/*
 * Carries no requests or fields; it only passes its RepositoryManager up to BaseModel.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class TDObjectRepository extends BaseModel {
    public TDObjectRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
