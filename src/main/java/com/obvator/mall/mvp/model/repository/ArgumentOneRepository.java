/*
 * Has no calls of its own; the constructor only hands the RepositoryManager to BaseModel.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class ArgumentOneRepository extends BaseModel {
    public ArgumentOneRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
