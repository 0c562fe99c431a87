/*
 * Holds only the RepositoryManager passed to BaseModel and adds no requests or state.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class UserCheckRepository extends BaseModel {


    public UserCheckRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
