/*
 * Fetches customer-service info for a shop through the AppApi Retrofit service obtained from the
 * repository manager. A non-null response passing successWithData yields its data, otherwise
 * ServiceException carries the message from Response.getErrorMsg; the call is subscribed on the io
 * scheduler.
 */
package com.obvator.mall.mvp.model.repository;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.mvp.model.api.ServiceException;
import com.obvator.mall.mvp.model.api.service.AppApi;
import com.obvator.mall.mvp.model.entity.Response;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AfterProRepository extends BaseModel {

    public AfterProRepository(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * shopId, id and scene reach the API unchanged, nulls included.
     */
    public Observable<QidianInfoResponse> getQidianInfo(Integer shopId,Integer id,Integer scene) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class)
                .getQidianInfo(shopId, id,  scene)
                .map(response -> {
                    if (response != null&&response.successWithData()) {
                        return response.data;
                    }
                    throw new ServiceException(Response.getErrorMsg(response));
                }).subscribeOn(Schedulers.io());
    }
}
