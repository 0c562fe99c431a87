/*
 * Searches opening branches by key and returns the result as a single EOrgSubbranchResponse rather
 * than a list. The call goes through AppApi and subscribes on the io scheduler. The reply envelope
 * is unwrapped to its data, and an unsuccessful reply becomes a ServiceException.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SearchOpenBankRepository extends BaseModel {

    public SearchOpenBankRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 查询开户支行
     *
     * @param key 关键字
     */
    public Observable<EOrgSubbranchResponse> orgSubbranch(String key) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .orgSubbranch(key)
                .map(response -> {
                    // A reply that is null or fails successWithData() emits nothing, and the
                    // stream errors instead.
                    if (response != null && response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }

}
