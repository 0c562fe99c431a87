/*
 * Holds only the RepositoryManager passed to BaseModel and declares no calls of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class SearchResoultRepository extends BaseModel {

    public SearchResoultRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
