/*
 * Passes the RepositoryManager to BaseModel and declares no requests of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

/**
 * 对象实名
 */
public class ObjectRepository extends BaseModel {

    public ObjectRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
