/*
 * Carries no requests; only the RepositoryManager is passed up to the BaseModel constructor.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class AuditRepository extends BaseModel {
    public AuditRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
