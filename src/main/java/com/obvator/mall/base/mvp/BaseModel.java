package com.obvator.mall.base.mvp;

/**
 * Base for repositories: they reach the Retrofit services through the RepositoryManager.
 */
public class BaseModel {

    protected RepositoryManager mRepositoryManager;

    public BaseModel(RepositoryManager repositoryManager) {
        mRepositoryManager = repositoryManager;
    }
}
