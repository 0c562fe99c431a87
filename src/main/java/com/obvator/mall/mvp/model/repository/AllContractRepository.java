/*
 * Repository with only a constructor handing the RepositoryManager to BaseModel; it defines no
 * requests.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class AllContractRepository extends BaseModel {

    public AllContractRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
