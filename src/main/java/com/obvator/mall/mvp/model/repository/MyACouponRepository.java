/*
 * Passes its RepositoryManager to BaseModel and declares no calls of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class MyACouponRepository extends BaseModel {
    public MyACouponRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
