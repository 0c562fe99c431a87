/*
 * Defines no requests; it exists only to pass the RepositoryManager through to BaseModel.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class ArtWebViewRepository extends BaseModel {
    public ArtWebViewRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
