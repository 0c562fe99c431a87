/*
 * Passes the RepositoryManager to BaseModel and declares no requests of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class OrgCheckTypeRepository extends BaseModel {

    public OrgCheckTypeRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
