/*
 * No network calls are defined; the constructor only forwards the RepositoryManager to BaseModel.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class CarOutRepository extends BaseModel {
    public CarOutRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
