/*
 * A model with no calls of its own, holding only the repository manager passed to BaseModel.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class EmptyRepository extends BaseModel {

    public EmptyRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
