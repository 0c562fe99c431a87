/*
 * Holds only the RepositoryManager passed to BaseModel and defines no requests of its own.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;

public class WebViewRepository extends BaseModel {

    public WebViewRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
